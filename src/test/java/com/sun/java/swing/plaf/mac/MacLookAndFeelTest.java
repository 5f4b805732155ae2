/*
 * Tests the Mac look and feel, installed once for the whole class. It checks that each Swing
 * component gets its delegate and border and paints without error, and that pressed, selected and
 * default buttons show their colours. It also checks that the slider paints its thumb icon, that
 * radio icons follow the button model, and that the look and feel is supported only when os.name
 * names a Mac. Painting goes into an offscreen image, and the checks read single pixels from it.
 */
package com.sun.java.swing.plaf.mac;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import javax.swing.*;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.ComponentUI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MacLookAndFeelTest
{
    @BeforeAll
    static void setUp() throws Exception
    {
        // Installed before any test, and UIManager state is global, so every component created
        // below picks up the look and feel's delegates.
        examples.MacExample.installLookAndFeel();
    }

    /**
     * The component gets its preferred size and layout first, since an unsized component has zero
     * width and height; Math.max keeps the image at least 1 by 1 because BufferedImage refuses
     * zero sizes.
     */
    static BufferedImage paint(JComponent c)
    {
        c.setSize(c.getPreferredSize());
        c.doLayout();
        BufferedImage image = new BufferedImage(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()),
                                                BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    static Color pixel(BufferedImage image, int x, int y)
    {
        return new Color(image.getRGB(x, y));
    }

    @Test
    void everyComponentShowsWithTheLookAndFeelsDelegatesAndBorders()
    {
        JComponent[] components = {
            new JButton("OK"), new JToggleButton("On"), new JCheckBox("Check", true), new JRadioButton("Radio", true),
            new JTextField("text"), new JPasswordField("secret"), new JSlider(), new JScrollBar(),
            new JComboBox(new String[] { "one", "two" }), new JSeparator(), new JProgressBar(),
            new JTabbedPane(), new JMenuBar(), new JMenu("Menu"), new JMenuItem("Item"), new JPopupMenu(),
            new JToolTip(), new JDesktopPane(), new JInternalFrame("Frame", true, true, true, true),
            new JFileChooser(), new JTree()
        };
        // Matched to the components by position; null skips the class check, but that component is
        // still painted.
        Class[] delegates = {
            MacButtonUI.class, MacToggleButtonUI.class, null, null, MacTextFieldUI.class, null, MacSliderUI.class,
            MacScrollBarUI.class, MacComboBoxUI.class, MacSeparatorUI.class, MacProgressBarUI.class,
            MacTabbedPaneUI.class, null, null, null, null, null, MacDesktopPaneUI.class, MacInternalFrameUI.class,
            MacFileChooserUI.class, MacTreeUI.class
        };
        for (int i = 0; i < components.length; i++)
        {
            ComponentUI ui = (ComponentUI) UIManager.getUI(components[i]);
            if (delegates[i] != null)
                assertEquals(delegates[i], ui.getClass(), components[i].getUIClassID());
            paint(components[i]);
        }
        // A button's border is compound, with the default-button ring as its outside part.
        assertTrue(((CompoundBorder) new JButton().getBorder()).getOutsideBorder() instanceof MacBorders.DefaultButtonBorder);
        assertTrue(new JTextField().getBorder() instanceof MacBorders.TextFieldBorder);
        assertTrue(new JMenuBar().getBorder() instanceof MacBorders.MenuBarBorder);
        assertTrue(new JPopupMenu().getBorder() instanceof MacBorders.PopupMenuBorder);
        assertTrue(new JInternalFrame().getBorder() instanceof MacBorders.InternalFrameBorder);
        assertTrue(new JScrollBar().getBorder() instanceof MacBorders.ScrollBarBorder);
        assertTrue(UIManager.getIcon("CheckBox.icon") instanceof MacBorders.CheckBoxIcon);
        for (String key : new String[] { "RadioButton.on", "RadioButton.pressedOff", "InternalFrame.closeIcon",
                                         "Tree.expandedIcon", "Tree.darkCollapsedIconR" })
            assertNotNull(UIManager.getIcon(key), key);
    }

    @Test
    void pressedAndSelectedButtonsFillWithTheirSelectColor()
    {
        JButton button = new JButton("OK");
        // The point at x 8 and half the height lies inside the button's left side; unpressed it
        // shows "control", armed and pressed it shows Button.select.
        assertEquals(UIManager.getColor("control"), pixel(paint(button), 8, button.getHeight() / 2));
        // A button is drawn pressed only while its model is both armed and pressed, so both are
        // set.
        button.getModel().setArmed(true);
        button.getModel().setPressed(true);
        assertEquals(UIManager.getColor("Button.select"), pixel(paint(button), 8, button.getHeight() / 2));

        JToggleButton toggle = new JToggleButton("On");
        assertEquals(UIManager.getColor("ToggleButton.background"), pixel(paint(toggle), 8, toggle.getHeight() / 2));
        // A toggle button is also drawn pressed while selected, so selecting it alone fills it
        // with ToggleButton.select.
        toggle.setSelected(true);
        assertEquals(UIManager.getColor("ToggleButton.select"), pixel(paint(toggle), 8, toggle.getHeight() / 2));
    }

    @Test
    void defaultButtonAloneGetsTheRing()
    {
        JButton plain = new JButton("Cancel");
        JButton ok = new JButton("OK");
        JRootPane root = new JRootPane();
        root.getContentPane().add(ok);
        // Only the button set as its root pane's default gets the black ring at the top edge; a
        // button outside any root pane shows no black there.
        root.setDefaultButton(ok);
        assertEquals(Color.black, pixel(paint(ok), ok.getWidth() / 2, 1));
        assertNotEquals(Color.black, pixel(paint(plain), plain.getWidth() / 2, 1));
    }

    @Test
    void sliderThumbIsTheThumbIcon()
    {
        Icon icon = UIManager.getIcon("Slider.verticalThumbIcon");
        JSlider slider = new JSlider(JSlider.VERTICAL);
        BufferedImage image = paint(slider);
        MacSliderUI ui = (MacSliderUI) slider.getUI();
        assertEquals(icon.getIconWidth(), ui.getThumbSize().width);
        assertEquals(icon.getIconHeight(), ui.getThumbSize().height);
        // The scan checks every pixel for the thumb's fill colour, which the enabled slider paints
        // only through the thumb icon.
        boolean thumbPainted = false;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                thumbPainted |= MacLookAndFeel.getAccentHighlight().equals(pixel(image, x, y));
        assertTrue(thumbPainted);
    }

    @Test
    void radioIconFollowsTheButtonsState()
    {
        JRadioButton radio = new JRadioButton();
        ButtonModel model = radio.getModel();
        // The key follows the model: off, then on once selected, pressedOn once also armed and
        // pressed, and disabledOff once disabled and deselected.
        assertEquals("RadioButton.off", MacBorders.RadioButtonIcon.getIconKey(model));
        model.setSelected(true);
        assertEquals("RadioButton.on", MacBorders.RadioButtonIcon.getIconKey(model));
        model.setArmed(true);
        model.setPressed(true);
        assertEquals("RadioButton.pressedOn", MacBorders.RadioButtonIcon.getIconKey(model));
        model.setEnabled(false);
        model.setSelected(false);
        assertEquals("RadioButton.disabledOff", MacBorders.RadioButtonIcon.getIconKey(model));
    }

    @Test
    void supportedOnAMacAlone()
    {
        String osName = System.getProperty("os.name");
        // os.name is changed for the test and restored in finally, since system properties are
        // shared with the rest of the run; with a non-Mac name setLookAndFeel throws.
        try
        {
            System.setProperty("os.name", "Mac OS X");
            assertTrue(new MacLookAndFeel().isSupportedLookAndFeel());
            System.setProperty("os.name", "Linux");
            assertFalse(new MacLookAndFeel().isSupportedLookAndFeel());
            assertThrows(UnsupportedLookAndFeelException.class, () -> UIManager.setLookAndFeel(new MacLookAndFeel()));
        }
        finally
        {
            System.setProperty("os.name", osName);
        }
    }
}
