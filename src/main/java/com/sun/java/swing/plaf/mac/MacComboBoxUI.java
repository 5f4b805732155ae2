package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The Mac look and feel's delegate for combo boxes: the basic one, in the look and feel's defaults.
 */
public class MacComboBoxUI extends BasicComboBoxUI {
    public static ComponentUI createUI(JComponent c) {
        return new MacComboBoxUI();
    }
}
