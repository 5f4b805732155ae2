package com.sun.java.swing.plaf.mac;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.io.Serializable;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

/**
 * The borders and the check box and radio button icons of the Mac look and
 * feel, drawn with its grays and accents.
 */
public class MacBorders {

    /**
     * A border that draws a rectangle of one color a pixel wide on each side
     * given, inside insets of the given size.
     */
    static class OutlineBorder extends AbstractBorder implements UIResource {
        private final Insets insets;

        OutlineBorder(int top, int left, int bottom, int right) {
            insets = new Insets(top, left, bottom, right);
        }

        /** the color of the outline for the component, or null for none */
        Color getLineColor(Component c) {
            return MacLookAndFeel.getBlack();
        }

        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            Color color = getLineColor(c);
            if (color == null) {
                return;
            }
            g.setColor(color);
            if (insets.top > 0) g.drawLine(x, y, x + w - 1, y);
            if (insets.left > 0) g.drawLine(x, y, x, y + h - 1);
            if (insets.bottom > 0) g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
            if (insets.right > 0) g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        }

        public Insets getBorderInsets(Component c) {
            return (Insets) insets.clone();
        }
    }

    /** A rounded button outline with a light inner edge. */
    public static class ButtonBorder extends AbstractBorder implements UIResource {
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            AbstractButton b = (AbstractButton) c;
            ButtonModel model = b.getModel();
            g.setColor(b.isEnabled() ? MacLookAndFeel.getBlack() : MacLookAndFeel.getDisabledControlText());
            g.drawRoundRect(x, y, w - 1, h - 1, 6, 6);
            boolean down = model.isArmed() && model.isPressed() || isSelected(b);
            g.setColor(down ? MacLookAndFeel.getGray9() : MacLookAndFeel.getWhite());
            g.drawLine(x + 2, y + 1, x + w - 3, y + 1);
            g.drawLine(x + 1, y + 2, x + 1, y + h - 3);
            g.setColor(down ? MacLookAndFeel.getGray6() : MacLookAndFeel.getGray4());
            g.drawLine(x + 2, y + h - 2, x + w - 3, y + h - 2);
            g.drawLine(x + w - 2, y + 2, x + w - 2, y + h - 3);
        }

        /** whether the button is drawn as held down while not pressed */
        boolean isSelected(AbstractButton b) {
            return false;
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(3, 3, 3, 3);
        }
    }

    /** The ring around the default button; other buttons keep its room blank. */
    public static class DefaultButtonBorder extends AbstractBorder implements UIResource {
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            if ((c instanceof JButton) && ((JButton) c).isDefaultButton()) {
                g.setColor(MacLookAndFeel.getBlack());
                g.drawRoundRect(x, y, w - 1, h - 1, 10, 10);
                g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 8, 8);
            }
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(3, 3, 3, 3);
        }
    }

    /** A button outline that stays held down while the toggle button is selected. */
    public static class ToggleButtonBorder extends ButtonBorder {
        boolean isSelected(AbstractButton b) {
            return b.isSelected();
        }
    }

    /** A sunken text field edge: a gray outer line over a black inner one. */
    public static class TextFieldBorder extends AbstractBorder implements UIResource {
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            g.setColor(MacLookAndFeel.getGray4());
            g.drawRect(x, y, w - 1, h - 1);
            g.setColor(c.isEnabled() ? MacLookAndFeel.getBlack() : MacLookAndFeel.getGray6());
            g.drawRect(x + 1, y + 1, w - 3, h - 3);
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(3, 4, 3, 4);
        }
    }

    /** An internal frame's edge: a black outline around a band of the frame's gray. */
    public static class InternalFrameBorder extends AbstractBorder implements UIResource {
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            g.setColor(MacLookAndFeel.getGray2());
            for (int i = 1; i < 4; i++) {
                g.drawRect(x + i, y + i, w - 2 * i - 1, h - 2 * i - 1);
            }
            g.setColor(MacLookAndFeel.getBlack());
            g.drawRect(x, y, w - 1, h - 1);
            g.drawRect(x + 4, y + 4, w - 9, h - 9);
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(5, 5, 5, 5);
        }
    }

    /** The outline of an internal frame rolled up to its title. */
    public static class WindowShadeBorder extends OutlineBorder {
        public WindowShadeBorder() {
            super(1, 1, 1, 1);
        }
    }

    /** A black line around the scroll bar. */
    public static class ScrollBarBorder extends OutlineBorder {
        public ScrollBarBorder() {
            super(1, 1, 1, 1);
        }
    }

    /** A black line under the menu bar. */
    public static class MenuBarBorder extends OutlineBorder {
        public MenuBarBorder() {
            super(0, 0, 1, 0);
        }
    }

    /** Room around a menu or menu item; nothing is drawn. */
    public static class MenuItemBorder extends OutlineBorder {
        public MenuItemBorder() {
            super(1, 2, 1, 2);
        }

        Color getLineColor(Component c) {
            return null;
        }
    }

    /** A black outline with a gray shadow to the right and below. */
    public static class PopupMenuBorder extends AbstractBorder implements UIResource {
        public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
            g.setColor(MacLookAndFeel.getBlack());
            g.drawRect(x, y, w - 2, h - 2);
            g.setColor(MacLookAndFeel.getGray6());
            g.drawLine(x + 1, y + h - 1, x + w - 1, y + h - 1);
            g.drawLine(x + w - 1, y + 1, x + w - 1, y + h - 1);
        }

        public Insets getBorderInsets(Component c) {
            return new Insets(1, 1, 2, 2);
        }
    }

    /** A white box with a black outline, crossed when selected, gray while pressed. */
    public static class CheckBoxIcon implements Icon, UIResource, Serializable {
        public void paintIcon(Component c, Graphics g, int x, int y) {
            ButtonModel model = ((AbstractButton) c).getModel();
            int size = getIconWidth();
            g.setColor(model.isArmed() && model.isPressed() ? MacLookAndFeel.getGray4() : MacLookAndFeel.getWhite());
            g.fillRect(x, y, size, size);
            g.setColor(model.isEnabled() ? MacLookAndFeel.getBlack() : MacLookAndFeel.getDisabledControlText());
            g.drawRect(x, y, size - 1, size - 1);
            if (model.isSelected()) {
                g.drawLine(x + 2, y + 2, x + size - 3, y + size - 3);
                g.drawLine(x + 2, y + size - 3, x + size - 3, y + 2);
            }
        }

        public int getIconWidth() {
            return 12;
        }

        public int getIconHeight() {
            return 12;
        }
    }

    /** Paints the RadioButton icon of the look and feel for the button's state. */
    public static class RadioButtonIcon implements Icon, UIResource, Serializable {
        static String getIconKey(ButtonModel model) {
            String on = model.isSelected() ? "On" : "Off";
            if (!model.isEnabled()) {
                return "RadioButton.disabled" + on;
            }
            if (model.isArmed() && model.isPressed()) {
                return "RadioButton.pressed" + on;
            }
            return model.isSelected() ? "RadioButton.on" : "RadioButton.off";
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            Icon icon = UIManager.getIcon(getIconKey(((AbstractButton) c).getModel()));
            if (icon != null) {
                icon.paintIcon(c, g, x, y);
            }
        }

        public int getIconWidth() {
            Icon icon = UIManager.getIcon("RadioButton.off");
            return icon == null ? 12 : icon.getIconWidth();
        }

        public int getIconHeight() {
            Icon icon = UIManager.getIcon("RadioButton.off");
            return icon == null ? 12 : icon.getIconHeight();
        }
    }
}
