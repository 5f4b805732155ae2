package com.sun.java.swing.plaf.mac;

import java.awt.Color;
import java.awt.Graphics;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The Mac look and feel's delegate for buttons: a pressed button is filled
 * with the Button.select color.
 */
public class MacButtonUI extends BasicButtonUI {
    protected Color selectColor;

    public static ComponentUI createUI(JComponent c) {
        return new MacButtonUI();
    }

    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        selectColor = UIManager.getColor(getPropertyPrefix() + "select");
    }

    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        paintSelect(g, b, selectColor);
    }

    /** fills a pressed or selected button's content area with the select color */
    static void paintSelect(Graphics g, AbstractButton b, Color selectColor) {
        if (b.isContentAreaFilled()) {
            g.setColor(selectColor);
            g.fillRect(0, 0, b.getWidth(), b.getHeight());
        }
    }
}
