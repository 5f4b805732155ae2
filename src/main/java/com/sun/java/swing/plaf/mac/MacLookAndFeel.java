/*
 * Defines a Swing look and feel on top of BasicLookAndFeel that installs a fixed grey and blue
 * palette, two 12-point fonts, and its own UI delegates, borders and icons. The palette lives in
 * static constants read through package-level getters, so other classes in this package can draw
 * with the same colors. BasicLookAndFeel's getDefaults calls initClassDefaults, then
 * initSystemColorDefaults, then initComponentDefaults, all on one UIDefaults table. The component
 * step looks up system colors such as "control" in that table, so it depends on the color step
 * having run first. The look and feel reports itself supported only when os.name contains "Mac".
 */
package com.sun.java.swing.plaf.mac;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.plaf.basic.BasicLookAndFeel;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * Each init override adds entries to the same table in turn. isSupportedLookAndFeel decides
 * whether UIManager will install this look and feel at all.
 */
public class MacLookAndFeel extends BasicLookAndFeel
{
    // Entire platform grayscale color range.
    private static final ColorUIResource white = new ColorUIResource(255,255,255);
    /**
     * Grays step down by 17 per index from white: gray0 is 255 - 17 = 238 and gray10 is 68, then
     * gray11 falls to 34 and gray12 to 17 before black at 0.
     */
    private static final ColorUIResource gray0 = new ColorUIResource(238,238,238);
    private static final ColorUIResource gray1 = new ColorUIResource(221,221,221);
    private static final ColorUIResource gray2 = new ColorUIResource(204,204,204);
    private static final ColorUIResource gray3 = new ColorUIResource(187,187,187);
    private static final ColorUIResource gray4 = new ColorUIResource(170,170,170);
    private static final ColorUIResource gray5 = new ColorUIResource(153,153,153);
    /**
     * gray6 (136) doubles as the disabled text color through getDisabledControlText.
     */
    private static final ColorUIResource gray6 = new ColorUIResource(136,136,136);
    private static final ColorUIResource gray7 = new ColorUIResource(119,119,119);
    /**
     * gray8 is the pressed fill behind Button.select and ToggleButton.select.
     */
    private static final ColorUIResource gray8 = new ColorUIResource(102,102,102);
    private static final ColorUIResource gray9 = new ColorUIResource(85,85,85);
    private static final ColorUIResource gray10 = new ColorUIResource(68,68,68);
    private static final ColorUIResource gray11 = new ColorUIResource(34,34,34);
    private static final ColorUIResource gray12 = new ColorUIResource(17,17,17);
    private static final ColorUIResource black = new ColorUIResource(0,0,0);

    // Entire platform color ranges
    private static ColorUIResource accent = new ColorUIResource(102,102,204);
    /**
     * In every accent shade red and green stay equal and below blue, running from
     * accentLightHighlight (204,204,255) down to accentDarkShadow (0,0,85). Scroll bar thumbs,
     * menus, progress bars and tool bars draw from these shades.
     */
    private static ColorUIResource accentHighlight = new ColorUIResource(153,153,255);
    private static ColorUIResource accentLightHighlight = new ColorUIResource(204,204,255);
    /**
     * accentShadow is the selection background for combo boxes and for menus and menu items of
     * each kind.
     */
    private static ColorUIResource accentShadow = new ColorUIResource(51,51,153);
    /**
     * accentDarkShadow also serves as the "info" system color, which becomes the tool tip
     * background.
     */
    private static ColorUIResource accentDarkShadow = new ColorUIResource(0,0,85);

    /**
     * userFont (SansSerif 12) styles content: text components, tool tips, tables, trees and
     * progress bars. controlFont (Dialog 12) styles buttons, labels, menus and other controls.
     */
    private static FontUIResource userFont = new FontUIResource("SansSerif", Font.PLAIN, 12);
    /**
     * Being FontUIResource rather than plain Font marks these values as supplied by the look and
     * feel. Swing's installers therefore replace them on a look-and-feel switch but leave alone
     * any font an application set itself.
     */
    private static FontUIResource controlFont = new FontUIResource("Dialog", Font.PLAIN, 12);

    // Constant returning methods for readability
    static final ColorUIResource getAccent() { return accent; }
    static final ColorUIResource getAccentDarkShadow() { return accentDarkShadow; }
    static final ColorUIResource getAccentHighlight() { return accentHighlight; }
    static final ColorUIResource getAccentLightHighlight() { return accentLightHighlight; }
    static final ColorUIResource getAccentShadow() { return accentShadow; }
    static final ColorUIResource getBlack() { return black; }
    static final FontUIResource getControlFont() { return controlFont; }
    /**
     * Public override of LookAndFeel, unlike the package-level palette getters around it;
     * UIManager callers see this as the human-readable description.
     */
    public String getDescription() { return "The Apple Macintosh(tm) Look and Feel"; }
    /**
     * Disabled text for buttons, check boxes, labels, menus and inactive captions all routes
     * through this one method. Pointing it at another gray changes all of them without touching
     * gray6's other uses, such as Separator.foreground and ScrollBar.trackShadow.
     */
    static final ColorUIResource getDisabledControlText() { return getGray6(); }
    /**
     * The focus color is the accent, used for the one-pixel border around the focused table cell.
     */
    static final ColorUIResource getFocusColor() { return getAccent(); }
    static final ColorUIResource getGray0() { return gray0; }
    static final ColorUIResource getGray1() { return gray1; }
    static final ColorUIResource getGray10() { return gray10; }
    static final ColorUIResource getGray11() { return gray11; }
    static final ColorUIResource getGray12() { return gray12; }
    static final ColorUIResource getGray2() { return gray2; }
    static final ColorUIResource getGray3() { return gray3; }
    static final ColorUIResource getGray4() { return gray4; }
    static final ColorUIResource getGray5() { return gray5; }
    static final ColorUIResource getGray6() { return gray6; }
    static final ColorUIResource getGray7() { return gray7; }
    static final ColorUIResource getGray8() { return gray8; }
    static final ColorUIResource getGray9() { return gray9; }
    public String getID() { return "Platinum"; }
    public String getName() { return "Macintosh"; }
    static final FontUIResource getUserFont() { return userFont; }
    static final ColorUIResource getUserTextColor() { return getBlack(); }
    /**
     * Highlight is black and highlight text is white, so selected text renders inverted. These
     * three getters feed the textText, textHighlight and textHighlightText system colors.
     */
    static final ColorUIResource getUserTextHighlightColor() { return getBlack(); }
    static final ColorUIResource getUserTextHighlightTextColor() { return getWhite(); }
    static final ColorUIResource getWhite() { return white; }

    /**
     * Every Basic delegate mapping is present first, then 13 keys are overwritten with class names
     * in this package; components not listed, such as lists or tables, keep their Basic delegates.
     * Values are class-name strings that UIDefaults resolves to a class only when a component asks
     * for its UI, so a misspelled name fails when that component's UI is created, not here.
     */
    protected void initClassDefaults(UIDefaults table) {
        // Keep super first: the entries below must be put after Basic's so they replace its
        // mappings rather than being replaced by them.
        super.initClassDefaults(table);

        // The trailing dot lets each entry append a bare class name, e.g.
        // "com.sun.java.swing.plaf.mac." + "MacButtonUI".
        final String macPackageName = "com.sun.java.swing.plaf.mac.";

        // Keys sit at even indexes and their delegate class names at the odd index that follows;
        // putDefaults reads the array in that pairing.
        Object[] uiDefaults = {
            "ButtonUI", macPackageName + "MacButtonUI",
            "TextFieldUI", macPackageName + "MacTextFieldUI",
            "InternalFrameUI", macPackageName + "MacInternalFrameUI",
            "SliderUI", macPackageName + "MacSliderUI",
            "ScrollBarUI", macPackageName + "MacScrollBarUI",
            "ComboBoxUI", macPackageName + "MacComboBoxUI",
            "SeparatorUI", macPackageName + "MacSeparatorUI",
            "TreeUI", macPackageName + "MacTreeUI",
            "DesktopPaneUI", macPackageName + "MacDesktopPaneUI",
            "ToggleButtonUI", macPackageName + "MacToggleButtonUI",
            "FileChooserUI", macPackageName + "MacFileChooserUI",
            "TabbedPaneUI", macPackageName + "MacTabbedPaneUI",
            "ProgressBarUI", macPackageName + "MacProgressBarUI"
        };

        // putDefaults replaces any existing value under the same key, which is how the Basic
        // mappings from super get overridden.
        table.putDefaults(uiDefaults);
    }

    
    /**
     * This runs after initSystemColorDefaults, so table.get for names such as "control", "window"
     * or "menu" returns the palette colors stored there; run earlier, those lookups would return
     * null. Shared borders and key-binding arrays are built first, then one flat key/value array
     * is added in a single putDefaults call.
     */
    protected void initComponentDefaults(UIDefaults table) {
        // super installs the Basic component defaults first, so any key below that repeats one of
        // them wins because it is put afterwards.
        super.initComponentDefaults(table);

        // One MarginBorder is shared by the button and toggle-button borders. It takes its insets
        // from each component's margin, such as the 0,10,0,10 Button.margin set below, so one
        // instance serves every button.
        Border marginBorder = new BasicBorders.MarginBorder();

        // Single-line bindings, shared by TextField and PasswordField: 14 editing and caret keys
        // plus Enter, which fires the field's notify action instead of inserting a line break.
        // Modifiers use CTRL_MASK, so copy is Ctrl+C. Adding Shift to a movement key extends the
        // selection; for example, Ctrl+Shift+Left selects back to the previous word.
        JTextComponent.KeyBinding[] fieldBindings = new JTextComponent.KeyBinding[] {
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK),
                      DefaultEditorKit.copyAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK),
                      DefaultEditorKit.pasteAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK),
                      DefaultEditorKit.cutAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionBackwardAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionForwardAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK),
		      DefaultEditorKit.previousWordAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK),
		      DefaultEditorKit.nextWordAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK |
								 InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionPreviousWordAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK |
								 InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionNextWordAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK),
                      DefaultEditorKit.selectAllAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0),
                      DefaultEditorKit.beginLineAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0),
                      DefaultEditorKit.endLineAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionBeginLineAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionEndLineAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                      JTextField.notifyAction)
        };
        // Multi-line bindings repeat the first 14 field bindings, then add Up, Down, Page Up, Page
        // Down, Shift+Up and Shift+Down, plus Enter inserting a line break and Tab inserting a
        // tab, 22 bindings in all. One array instance is shared by TextArea, TextPane and
        // EditorPane.
        JTextComponent.KeyBinding[] multilineBindings = new JTextComponent.KeyBinding[] {
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK),
                      DefaultEditorKit.copyAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK),
                      DefaultEditorKit.pasteAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK),
                      DefaultEditorKit.cutAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionBackwardAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionForwardAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK),
		      DefaultEditorKit.previousWordAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK),
		      DefaultEditorKit.nextWordAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.CTRL_MASK |
								 InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionPreviousWordAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.CTRL_MASK |
								 InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionNextWordAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK),
                      DefaultEditorKit.selectAllAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0),
                      DefaultEditorKit.beginLineAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_END, 0),
                      DefaultEditorKit.endLineAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionBeginLineAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_END, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionEndLineAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                      DefaultEditorKit.upAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
                      DefaultEditorKit.downAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),
                      DefaultEditorKit.pageUpAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0),
                      DefaultEditorKit.pageDownAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionUpAction),
	    new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.SHIFT_MASK),
		      DefaultEditorKit.selectionDownAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                      DefaultEditorKit.insertBreakAction),
            new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
                      DefaultEditorKit.insertTabAction),
        };

        // CompoundBorder draws its first argument outside the second, so the button outline
        // surrounds the shared margin.
        Border buttonBorder = new BorderUIResource.CompoundBorderUIResource(new MacBorders.ButtonBorder(), marginBorder);
        // The default-button border nests once more: DefaultButtonBorder outermost, then the
        // button outline, then the margin. Only this composite is installed as Button.border;
        // buttonBorder itself is used nowhere else.
        Border defaultButtonBorder = new BorderUIResource.CompoundBorderUIResource(
                                   new MacBorders.DefaultButtonBorder(), buttonBorder);
        // Toggle buttons get their own outline over the same margin, without the default-button
        // layer.
        Border toggleButtonBorder = new BorderUIResource.CompoundBorderUIResource(
                                   new MacBorders.ToggleButtonBorder(), marginBorder);
        // A one-pixel black outline for tool tips, whose fill comes from the dark "info" color.
        Border toolTipBorder = new BorderUIResource.LineBorderUIResource(getBlack());
        // A one-pixel border in the accent color (102,102,204) marks the focused table cell.
        Border focusCellHighlightBorder = new BorderUIResource.LineBorderUIResource(getFocusColor());
        // InsetsUIResource order is top, left, bottom, right: 4 above the tab row, 2 on the left,
        // 0 below and 6 on the right.
        Insets tabbedPaneTabAreaInsets = new InsetsUIResource(4,2,0,6);
        // Placed between the modifier text and the key text in menu item accelerator labels,
        // giving for example Ctrl-C.
        String menuItemAcceleratorDelimiter = new String("-");

        /* Begin Table */
        Object[] defaults = {
            // *** Text
            "TextField.font", getUserFont(),
            "TextField.caretForeground", getUserTextColor(),
            "TextField.border", new MacBorders.TextFieldBorder(),

            "PasswordField.font", getUserFont(),
            "PasswordField.caretForeground", getUserTextColor(),
            "PasswordField.border", new MacBorders.TextFieldBorder(),

            "TextArea.font", getUserFont(),
            "TextArea.caretForeground", getUserTextColor(),

            "TextPane.selectionBackground", table.get("textHighlight"),
            "TextPane.selectionForeground", table.get("textHighlightText"),
            "TextPane.background", table.get("window"),
            "TextPane.foreground", table.get("textText"),
            "TextPane.font", getUserFont(),
            "TextPane.caretForeground", getUserTextColor(),

            "EditorPane.selectionBackground", table.get("textHighlight"),
            "EditorPane.selectionForeground", table.get("textHighlightText"),
            "EditorPane.background", table.get("window"),
            "EditorPane.foreground", table.get("textText"),
            "EditorPane.font", getUserFont(),
            "EditorPane.caretForeground", getUserTextColor(),

            "TextField.keyBindings", fieldBindings,
            "PasswordField.keyBindings", fieldBindings,
            "TextArea.keyBindings", multilineBindings,
            "TextPane.keyBindings", multilineBindings,
            "EditorPane.keyBindings", multilineBindings,
            // *** Buttons
            "Button.background", table.get("control"),
            "Button.foreground", table.get("controlText"),
            "Button.disabledText", getDisabledControlText(),
            "Button.select", getGray8(),
            "Button.selectText", getWhite(),
            "Button.border", defaultButtonBorder,
            "Button.font", getControlFont(),
            "Button.margin", new InsetsUIResource(0,10,0,10),

            "CheckBox.background", table.get("control"),
            "CheckBox.foreground", table.get("controlText"),
            "CheckBox.disabledText", getDisabledControlText(),
            "CheckBox.font", getControlFont(),
            "CheckBox.icon", new MacBorders.CheckBoxIcon(),

            "RadioButton.background", table.get("control"),
            "RadioButton.foreground", table.get("controlText"),
            "RadioButton.disabledText", getDisabledControlText(),
            "RadioButton.icon", new MacBorders.RadioButtonIcon(),
            "RadioButton.font", getControlFont(),
            "RadioButton.on", makeIcon(getClass(), "icons/RadioButtonEnabledOn.gif"),
            "RadioButton.off", makeIcon(getClass(), "icons/RadioButtonEnabledOff.gif"),
            "RadioButton.pressedOn", makeIcon(getClass(), "icons/RadioButtonPressedOn.gif"),
            "RadioButton.pressedOff", makeIcon(getClass(), "icons/RadioButtonPressedOff.gif"),
            "RadioButton.disabledOn", makeIcon(getClass(), "icons/RadioButtonDisabledOn.gif"),
            "RadioButton.disabledOff", makeIcon(getClass(), "icons/RadioButtonDisabledOff.gif"),

            "ToggleButton.background", getGray2(),
            "ToggleButton.foreground", table.get("controlText"),
            "ToggleButton.select", getGray8(),
            "ToggleButton.text", table.get("controlText"),
            "ToggleButton.disabledText", getDisabledControlText(),
            "ToggleButton.disabledSelectedText", getDisabledControlText(),
            "ToggleButton.disabledBackground", getGray1(),
            "ToggleButton.disabledSelectedBackground", getGray3(),
            "ToggleButton.border", toggleButtonBorder,
            "ToggleButton.font", getControlFont(),

            // *** Internal Frames, Desktops
            "InternalFrame.closeIcon", makeIcon(getClass(), "icons/WindowCloseEnabled.gif"),
            "InternalFrame.maximizeIcon", makeIcon(getClass(), "icons/WindowZoomEnabled.gif"),
            "InternalFrame.iconifyIcon", makeIcon(getClass(), "icons/WindowMinimizeEnabled.gif"),
            "InternalFrame.closePressed", makeIcon(getClass(), "icons/WindowClosePressed.gif"),
            "InternalFrame.maximizePressed", makeIcon(getClass(), "icons/WindowZoomPressed.gif"),
            "InternalFrame.iconifyPressed", makeIcon(getClass(), "icons/WindowMinimizePressed.gif"),
            "InternalFrame.minimizeIcon", makeIcon(getClass(), "icons/WindowZoomEnabled.gif"),
            "InternalFrame.font", getControlFont(),
            "InternalFrame.icon", null,
            "InternalFrame.border", new MacBorders.InternalFrameBorder(),
   	    "InternalFrame.windowShadeBorder", new MacBorders.WindowShadeBorder(),

            // *** Tool Tips
            "ToolTip.font", getUserFont(),
            "ToolTip.border", toolTipBorder,
            "ToolTip.background", table.get("info"),
            "ToolTip.foreground", table.get("infoText"),

            // *** Sliders
            "Slider.border", null,
            "Slider.foreground", getGray4(),
            "Slider.background", getGray1(),
            "Slider.trackWidth", new Integer(7),
            "Slider.majorTickLength", new Integer(8),
            "Slider.minorTickLength", new Integer(5),
            "Slider.horizontalThumbIcon", MacIconFactory.getSliderHorizontalThumbIcon(),
            "Slider.verticalThumbIcon", MacIconFactory.getSliderVerticalThumbIcon(),

            // *** Progress Bars
            "ProgressBar.font", getUserFont(),
            "ProgressBar.foreground", getAccent(),
            "ProgressBar.background", table.get("control"),
            "ProgressBar.selectionForeground", table.get("control"),
            "ProgressBar.selectionBackground", getAccent(),
            "ProgressBar.border", new LineBorder(getBlack()),
            "ProgressBar.cellSpacing", new Integer(0),
            "ProgressBar.cellLength", new Integer(1),

            // *** Combo Boxes
            "ComboBox.background", table.get("control"),
            "ComboBox.foreground", table.get("controlText"),
            "ComboBox.selectionBackground", getAccentShadow(),
            "ComboBox.selectionForeground", getWhite(),
            "ComboBox.listBackground", table.get("menu"),
            "ComboBox.listForeground", table.get("menuText"),
            "ComboBox.font", getControlFont(),

            // *** Titled Borders
            "TitledBorder.font", getControlFont(),
            "TitledBorder.titleColor", table.get("controlText"),

            // *** Labels
            "Label.font", getControlFont(),
            "Label.background", table.get("control"),
            "Label.foreground", table.get("controlText"),
            "Label.disabledForeground", getDisabledControlText(),

            "List.focusCellHighlightBorder", new EmptyBorder(0,0,0,0),

            // *** Scrollbars
            "ScrollBar.border", new MacBorders.ScrollBarBorder(),
            "ScrollBar.track",  getGray4(),
            "ScrollBar.trackHighlight", getGray3(),
            "ScrollBar.trackLightHighlight", getGray2(),
            "ScrollBar.trackShadow", getGray6(),
            "ScrollBar.trackDarkShadow", getGray7(),
            "ScrollBar.thumb",  getAccentHighlight(),
            "ScrollBar.thumbShadow", getAccent(),
            "ScrollBar.thumbDarkShadow", getAccentShadow(),
            "ScrollBar.thumbHighlight", getAccentLightHighlight(),
            "ScrollBar.thumbLightHighlight", getGray0(),
            "ScrollBar.pressedThumb", getAccent(),
            "ScrollBar.pressedThumbShadow", getAccentShadow(),
            "ScrollBar.pressedThumbDarkShadow", getAccentDarkShadow(),
            "ScrollBar.pressedThumbHighlight", getAccentHighlight(),
            "ScrollBar.pressedThumbLightHighlight", getAccentLightHighlight(),
            "ScrollBar.arrowBackground",  getGray1(),
            "ScrollBar.arrowHighlight",  getWhite(),
            "ScrollBar.arrowShadow",  getGray3(),
            "ScrollBar.pressedArrowBackground",  getGray7(),
            "ScrollBar.pressedArrowHighlight",  getGray5(),
            "ScrollBar.pressedArrowShadow",  getGray9(),
            "ScrollBar.arrowColor",  getBlack(),
            "ScrollBar.width", new Integer(14),
            // *** ScrollPane
            "ScrollPane.background", table.get("window"),

            // *** Tabbed Pane
            "TabbedPane.font", getControlFont(),
            "TabbedPane.background", getGray1(),
            "TabbedPane.foreground", table.get("controlText"),
            "TabbedPane.highlight", getWhite(),
            "TabbedPane.darkShadow", getGray4(),
            "TabbedPane.nonSelected", getGray3(),
            "TabbedPane.tabAreaInsets", tabbedPaneTabAreaInsets,

            // *** Tables
            "Table.font", getUserFont(),
            "Table.focusCellHighlightBorder", focusCellHighlightBorder,
            "Table.focusCellBackground", table.get("window"),
            "Table.gridColor", getGray5(),

            "Table.font", getUserFont(),

            // *** Menu Bar ..
            "MenuBar.border", new MacBorders.MenuBarBorder(),
            "MenuBar.font", getControlFont(),
            "MenuBar.foreground", table.get("menuText"),
            "MenuBar.background", table.get("menu"),

            // *** Menus ..
            "Menu.border", new MacBorders.MenuItemBorder(),
            "Menu.borderPainted", Boolean.TRUE,
            "Menu.font", getControlFont(),
            "Menu.acceleratorFont", getControlFont(),
            "Menu.acceleratorForeground", table.get("menuText"),
            "Menu.acceleratorPressedForeground", getWhite(),
            "Menu.acceleratorSelectionForeground", getWhite(),
            "Menu.foreground", table.get("menuText"),
            "Menu.background", table.get("menu"),
            "Menu.selectionForeground", getWhite(),
            "Menu.selectionBackground", getAccentShadow(),
            "Menu.disabledForeground", getDisabledControlText(),

            // *** Menu Items ..
            "MenuItem.border", new MacBorders.MenuItemBorder(),
            "MenuItem.borderPainted", Boolean.TRUE,
            "MenuItem.font", getControlFont(),
            "MenuItem.acceleratorFont", getControlFont(),
            "MenuItem.acceleratorForeground", table.get("menuText"),
            "MenuItem.acceleratorSelectionForeground", getWhite(),
            "MenuItem.acceleratorDelimiter", menuItemAcceleratorDelimiter,
            "MenuItem.foreground", table.get("menuText"),
            "MenuItem.background", table.get("menu"),
            "MenuItem.selectionForeground", getWhite(),
            "MenuItem.selectionBackground", getAccentShadow(),
            "MenuItem.disabledForeground", getDisabledControlText(),
            "MenuItem.margin", new InsetsUIResource(2, 0, 2, 0),

            // *** Separators
            "Separator.background", getWhite(),
            "Separator.foreground", getGray6(),

            // *** Popup Menus
            "PopupMenu.background", table.get("menu"),
            "PopupMenu.border", new MacBorders.PopupMenuBorder(),

            // *** Check Box Menu Items
            "CheckBoxMenuItem.borderPainted", Boolean.TRUE,
            "CheckBoxMenuItem.font", getControlFont(),
            "CheckBoxMenuItem.acceleratorFont", getControlFont(),
            "CheckBoxMenuItem.acceleratorForeground", table.get("menuText"),
            "CheckBoxMenuItem.acceleratorSelectionForeground", getWhite(),
            "CheckBoxMenuItem.foreground", table.get("menuText"),
            "CheckBoxMenuItem.background", table.get("menu"),
            "CheckBoxMenuItem.selectionForeground", getWhite(),
            "CheckBoxMenuItem.selectionBackground", getAccentShadow(),
            "CheckBoxMenuItem.disabledForeground", getDisabledControlText(),

            // *** Radio Button Menu Items
            "RadioButtonMenuItem.borderPainted", Boolean.TRUE,
            "RadioButtonMenuItem.font", getControlFont(),
            "RadioButtonMenuItem.acceleratorFont", getControlFont(),
            "RadioButtonMenuItem.acceleratorForeground", table.get("menuText"),
            "RadioButtonMenuItem.acceleratorSelectionForeground", getWhite(),
            "RadioButtonMenuItem.foreground", table.get("menuText"),
            "RadioButtonMenuItem.background", table.get("menu"),
            "RadioButtonMenuItem.selectionForeground", getWhite(),
            "RadioButtonMenuItem.selectionBackground", getAccentShadow(),
            "RadioButtonMenuItem.disabledForeground", getDisabledControlText(),

            "SplitPane.dividerSize", new Integer(8),

            "Tree.background", table.get("window"),
            "Tree.font", getUserFont(),
            "Tree.textForeground", table.get("textText"),
            "Tree.textBackground", table.get("window"),
            "Tree.selectionForeground", table.get("textHighlightText"),
            "Tree.selectionBackground", table.get("textHighlight"),
            "Tree.selectionBorderColor", table.get("window"),
            "InternalFrame.closeIcon", makeIcon(getClass(), "icons/WindowCloseEnabled.gif"),
            "Tree.expandedIcon", makeIcon(getClass(), "icons/TreeExpanded.gif"),
            "Tree.expandedIconR", makeIcon(getClass(), "icons/TreeExpandedR.gif"),
            "Tree.collapsedIcon", makeIcon(getClass(), "icons/TreeCollapsed.gif"),
            "Tree.collapsedIconR", makeIcon(getClass(), "icons/TreeCollapsedR.gif"),
            "Tree.darkExpandedIcon", makeIcon(getClass(), "icons/TreeExpandedPressed.gif"),
            "Tree.darkExpandedIconR", makeIcon(getClass(), "icons/TreeExpandedPressedR.gif"),
            "Tree.darkCollapsedIcon", makeIcon(getClass(), "icons/TreeCollapsedPressed.gif"),
            "Tree.darkCollapsedIconR", makeIcon(getClass(), "icons/TreeCollapsedPressedR.gif"),
            "Tree.rowHeight", new Integer(18),

            "ToolBar.background", getGray1(),
            "ToolBar.foreground", getBlack(),
            "ToolBar.font", getControlFont(),
            "ToolBar.dockingBackground", getGray1(),
            "ToolBar.floatingBackground", getGray1(),
            "ToolBar.dockingForeground", getAccentDarkShadow(),
            "ToolBar.floatingForeground", getAccent()
        };
        
        // Keys sit at even indexes with values at the odd index after them. A null value removes
        // the key instead of storing it, so "InternalFrame.icon" and "Slider.border" end up absent
        // rather than keeping Basic's values. When a key occurs more than once in the array, the
        // later pair is the one that stays.
        table.putDefaults(defaults);
    }

    /**
     * Fills the 26 named system colors straight from the palette without calling super, so these
     * pairs are what later lookups like table.get("control") return. Several names share a value:
     * "control", "menu" and "windowBorder" are all gray1 (221), while "window" and "text" are
     * white.
     */
    protected void initSystemColorDefaults(UIDefaults table) {

	// Names sit at even indexes and colors at the odd index after them, 52 elements in all. "info"
	// and "infoText" give tool tips white text on dark blue (0,0,85).
	Object[] systemColors = {  
	    "desktop", getAccent(),
	    "activeCaption", getGray2(),
	    "activeCaptionText", getBlack(),
            "activeCaptionBorder", getBlack(),
	    "inactiveCaption", getGray1(),
	    "inactiveCaptionText", getDisabledControlText(),
            "inactiveCaptionBorder", getGray9(),
	    "window", getWhite(),
	    "windowBorder", getGray1(),
	    "windowText", getBlack(),
	    "menu", getGray1(),
	    "menuText", getBlack(),
	    "text", getWhite(),
	    "textText", getUserTextColor(),
	    "textHighlight", getUserTextHighlightColor(),
	    "textHighlightText", getUserTextHighlightTextColor(),
	    "textInactiveText", getDisabledControlText(),
	    "control", getGray1(),
	    "controlText", getBlack(),
	    "controlHighlight", getWhite(),
	    "controlLtHighlight", getWhite(),
            "controlShadow", getGray4(),
            "controlDkShadow", getGray7(),
            "scrollbar", getGray4(),
	    "info", getAccentDarkShadow(),
	    "infoText", getWhite(),
    	};


	// Steps two at a time so each pass takes one name and its color. An odd-length array would
	// throw ArrayIndexOutOfBoundsException at i+1 on the last pass.
	for (int i = 0; i < systemColors.length; i += 2) {
	    // Each pair is stored with its own put, and UIDefaults.put fires a property change per key
	    // rather than one for the whole batch.
	    table.put(systemColors[i], systemColors[i+1]);
	}
    }
    
    /**
     * Tests the JVM's os.name property for the case-sensitive substring "Mac". "Mac OS X" returns
     * true, "Windows 10" or "Linux" return false, and a missing property also returns false.
     */
    public boolean isNativeLookAndFeel() {
        String osName = System.getProperty("os.name");
        // The null check keeps indexOf from being called when the property is absent.
        if (osName != null) {
            if (osName.indexOf("Mac") != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Support is tied to the platform check, so on other systems UIManager.setLookAndFeel refuses
     * this look and feel with UnsupportedLookAndFeelException.
     */
    public boolean isSupportedLookAndFeel() {
        return isNativeLookAndFeel();
    }
}
