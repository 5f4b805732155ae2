package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * The Mac look and feel's delegate for progress bars: the basic one, in the look and feel's defaults.
 */
public class MacProgressBarUI extends BasicProgressBarUI {
    public static ComponentUI createUI(JComponent c) {
        return new MacProgressBarUI();
    }
}
