package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * The Mac look and feel's delegate for separators: the basic one, in the look and feel's defaults.
 */
public class MacSeparatorUI extends BasicSeparatorUI {
    public static ComponentUI createUI(JComponent c) {
        return new MacSeparatorUI();
    }
}
