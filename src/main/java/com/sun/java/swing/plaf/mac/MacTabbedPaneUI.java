package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The Mac look and feel's delegate for tabbed panes: the basic one, in the look and feel's defaults.
 */
public class MacTabbedPaneUI extends BasicTabbedPaneUI {
    public static ComponentUI createUI(JComponent c) {
        return new MacTabbedPaneUI();
    }
}
