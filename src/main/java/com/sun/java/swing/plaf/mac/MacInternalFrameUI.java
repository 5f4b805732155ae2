package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * The Mac look and feel's delegate for internal frames: the basic one, in the look and feel's defaults.
 */
public class MacInternalFrameUI extends BasicInternalFrameUI {
    public MacInternalFrameUI(JInternalFrame b) {
        super(b);
    }

    public static ComponentUI createUI(JComponent c) {
        return new MacInternalFrameUI((JInternalFrame) c);
    }
}
