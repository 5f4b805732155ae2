package com.sun.java.swing.plaf.mac;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;
import javax.swing.plaf.metal.MetalIconFactory;

/**
 * The Mac look and feel's delegate for file choosers: the basic delegate
 * shows no chooser, so this one takes the whole chooser of the metal one,
 * with the drawn icons that the look and feel's table does not hold.
 */
public class MacFileChooserUI extends MetalFileChooserUI {
    public MacFileChooserUI(JFileChooser filechooser) {
        super(filechooser);
    }

    public static ComponentUI createUI(JComponent c) {
        return new MacFileChooserUI((JFileChooser) c);
    }

    protected void installIcons(JFileChooser fc) {
        super.installIcons(fc);
        directoryIcon = MetalIconFactory.getTreeFolderIcon();
        fileIcon = MetalIconFactory.getTreeLeafIcon();
        computerIcon = MetalIconFactory.getTreeComputerIcon();
        hardDriveIcon = MetalIconFactory.getTreeHardDriveIcon();
        floppyDriveIcon = MetalIconFactory.getTreeFloppyDriveIcon();
        upFolderIcon = MetalIconFactory.getFileChooserUpFolderIcon();
        homeFolderIcon = MetalIconFactory.getFileChooserHomeFolderIcon();
        newFolderIcon = MetalIconFactory.getFileChooserNewFolderIcon();
        listViewIcon = MetalIconFactory.getFileChooserListViewIcon();
        detailsViewIcon = MetalIconFactory.getFileChooserDetailViewIcon();
    }
}
