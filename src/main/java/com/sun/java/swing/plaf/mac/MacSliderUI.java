/*
 * Makes the slider's thumb an icon taken from the look and feel's defaults. installUI reads both
 * thumb icons, and then the basic setup runs. The thumb's size and its painting both come from
 * whichever icon matches the slider's current orientation, so turning a slider swaps the icon
 * without reinstalling.
 */
package com.sun.java.swing.plaf.mac;

import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * The Mac look and feel's delegate for sliders: the thumb is the
 * Slider.horizontalThumbIcon or Slider.verticalThumbIcon.
 */
public class MacSliderUI extends BasicSliderUI {
    protected Icon horizontalThumbIcon;
    protected Icon verticalThumbIcon;

    public MacSliderUI(JSlider b) {
        super(b);
    }

    public static ComponentUI createUI(JComponent c) {
        return new MacSliderUI((JSlider) c);
    }

    /**
     * The icons are read before super.installUI because the basic setup already sizes the thumb
     * through getThumbSize, which needs an icon to measure.
     */
    public void installUI(JComponent c) {
        horizontalThumbIcon = UIManager.getIcon("Slider.horizontalThumbIcon");
        verticalThumbIcon = UIManager.getIcon("Slider.verticalThumbIcon");
        super.installUI(c);
    }

    protected Icon getThumbIcon() {
        return slider.getOrientation() == JSlider.HORIZONTAL ? horizontalThumbIcon : verticalThumbIcon;
    }

    protected Dimension getThumbSize() {
        Icon icon = getThumbIcon();
        return new Dimension(icon.getIconWidth(), icon.getIconHeight());
    }

    public void paintThumb(Graphics g) {
        getThumbIcon().paintIcon(slider, g, thumbRect.x, thumbRect.y);
    }
}
