package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicDesktopPaneUI;

/**
 * The Mac look and feel's delegate for desktop panes: the basic one, in the look and feel's defaults.
 */
public class MacDesktopPaneUI extends BasicDesktopPaneUI {
    public static ComponentUI createUI(JComponent c) {
        return new MacDesktopPaneUI();
    }
}
