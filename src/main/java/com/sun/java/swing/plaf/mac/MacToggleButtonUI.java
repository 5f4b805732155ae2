package com.sun.java.swing.plaf.mac;

import java.awt.Color;
import java.awt.Graphics;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * The Mac look and feel's delegate for toggle buttons: a pressed or selected
 * toggle button is filled with the ToggleButton.select color.
 */
public class MacToggleButtonUI extends BasicToggleButtonUI {
    protected Color selectColor;

    public static ComponentUI createUI(JComponent c) {
        return new MacToggleButtonUI();
    }

    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        selectColor = UIManager.getColor(getPropertyPrefix() + "select");
    }

    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        MacButtonUI.paintSelect(g, b, selectColor);
    }
}
