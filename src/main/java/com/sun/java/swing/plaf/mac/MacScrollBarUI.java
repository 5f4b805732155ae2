package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * The Mac look and feel's delegate for scroll bars: the basic one, in the look and feel's defaults.
 */
public class MacScrollBarUI extends BasicScrollBarUI {
    public static ComponentUI createUI(JComponent c) {
        return new MacScrollBarUI();
    }
}
