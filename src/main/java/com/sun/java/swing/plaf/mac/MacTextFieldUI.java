package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;

/**
 * The Mac look and feel's delegate for text fields: the basic one, in the look and feel's defaults.
 */
public class MacTextFieldUI extends BasicTextFieldUI {
    public static ComponentUI createUI(JComponent c) {
        return new MacTextFieldUI();
    }
}
