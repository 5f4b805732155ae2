package com.sun.java.swing.plaf.mac;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;
import javax.swing.Icon;
import javax.swing.plaf.UIResource;

/**
 * Icons of the Mac look and feel that are drawn rather than loaded.
 */
public class MacIconFactory {

    public static Icon getSliderHorizontalThumbIcon() {
        return new SliderThumbIcon(true);
    }

    public static Icon getSliderVerticalThumbIcon() {
        return new SliderThumbIcon(false);
    }

    /**
     * A slider thumb in the accent colors: a box with a point toward the
     * track, down for a horizontal slider and right for a vertical one.
     */
    private static class SliderThumbIcon implements Icon, UIResource, Serializable {
        private final boolean horizontal;

        SliderThumbIcon(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // across runs along the track, along runs toward the point
            int[] across = { 0, 10, 10, 5, 0 };
            int[] along = { 0, 0, 10, 15, 10 };
            int[] xs = new int[5];
            int[] ys = new int[5];
            for (int i = 0; i < 5; i++) {
                xs[i] = x + (horizontal ? across[i] : along[i]);
                ys[i] = y + (horizontal ? along[i] : across[i]);
            }
            g.setColor(c.isEnabled() ? MacLookAndFeel.getAccentHighlight() : MacLookAndFeel.getGray2());
            g.fillPolygon(xs, ys, 5);
            g.setColor(c.isEnabled() ? MacLookAndFeel.getAccentDarkShadow() : MacLookAndFeel.getGray6());
            g.drawPolygon(xs, ys, 5);
        }

        public int getIconWidth() {
            return horizontal ? 11 : 16;
        }

        public int getIconHeight() {
            return horizontal ? 16 : 11;
        }
    }
}
