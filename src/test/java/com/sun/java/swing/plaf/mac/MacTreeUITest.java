/*
 * Exercises the expand handles of MacTreeUI on a fresh tree of a root with three folders, each
 * holding one file, inside a sized scroll pane. Mouse events go straight to the tree, and the
 * tests compare the UI's collapsed and expanded icons with those in UIManager to see whether the
 * handle shows as pressed (the dark icons). handle() turns a row into the middle point of its
 * handle, for left-to-right and right-to-left trees.
 */
package com.sun.java.swing.plaf.mac;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.RepaintManager;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MacTreeUITest
{
    JTree tree;
    MacTreeUI ui;
    JScrollPane scrollPane;

    @BeforeAll
    static void setUp() throws Exception
    {
        // Installed once so each JTree built in makeTree takes its UI from that look and feel; the
        // cast to MacTreeUI relies on it.
        examples.MacExample.installLookAndFeel();
    }

    @BeforeEach
    void makeTree()
    {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Disk");
        for (int i = 1; i <= 3; i++)
        {
            DefaultMutableTreeNode folder = new DefaultMutableTreeNode("Folder " + i);
            folder.add(new DefaultMutableTreeNode("File " + i));
            root.add(folder);
        }
        tree = new JTree(root);
        ui = (MacTreeUI) tree.getUI();
        scrollPane = new JScrollPane(tree);
        // Laying out the scroll pane and its viewport gives the tree real row bounds and the
        // viewport a visible rectangle, which the right-to-left test takes its margin from.
        scrollPane.setSize(300, 200);
        scrollPane.doLayout();
        scrollPane.getViewport().doLayout();
    }

    void mouse(int id, int x, int y)
    {
        // dispatchEvent handles the event on the calling thread, so the tree's state can be
        // asserted right after each call.
        tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
                                          x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** the middle of the handle on the given row, at the left or the right margin */
    int[] handle(int row, int rightMargin)
    {
        Rectangle bounds = tree.getRowBounds(row);
        // The handle is taken as wide as the collapsed icon: with an icon 9 pixels wide, half is
        // 4, so the point lies 4 pixels past the left inset, or 4 pixels before a given right
        // margin; a negative rightMargin means left-to-right.
        int half = UIManager.getIcon("Tree.collapsedIcon").getIconWidth() / 2;
        int x = (rightMargin < 0) ? tree.getInsets().left + half : rightMargin - half;
        return new int[] { x, bounds.y + bounds.height / 2 };
    }

    void paint()
    {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        tree.paint(g);
        g.dispose();
    }

    @Test
    void pressingAndReleasingOnTheHandleExpandsTheRow()
    {
        int[] at = handle(1, -1);
        assertSame(UIManager.getIcon("Tree.collapsedIcon"), ui.getCollapsedIcon());
        mouse(MouseEvent.MOUSE_PRESSED, at[0], at[1]);
        assertSame(UIManager.getIcon("Tree.darkCollapsedIcon"), ui.getCollapsedIcon());
        assertTrue(tree.isCollapsed(1));
        mouse(MouseEvent.MOUSE_RELEASED, at[0], at[1]);
        assertTrue(tree.isExpanded(1));
        assertSame(UIManager.getIcon("Tree.expandedIcon"), ui.getExpandedIcon());

        mouse(MouseEvent.MOUSE_PRESSED, at[0], at[1]);
        assertSame(UIManager.getIcon("Tree.darkExpandedIcon"), ui.getExpandedIcon());
        mouse(MouseEvent.MOUSE_RELEASED, at[0], at[1]);
        assertTrue(tree.isCollapsed(1));
    }

    @Test
    void releasingElsewhereLeavesTheRow()
    {
        int[] at = handle(1, -1);
        int[] other = handle(2, -1);
        mouse(MouseEvent.MOUSE_PRESSED, at[0], at[1]);
        // Releasing over another row's handle expands neither row and brings back the light icon,
        // so a press alone changes no row.
        mouse(MouseEvent.MOUSE_RELEASED, other[0], other[1]);
        assertTrue(tree.isCollapsed(1));
        assertTrue(tree.isCollapsed(2));
        assertSame(UIManager.getIcon("Tree.collapsedIcon"), ui.getCollapsedIcon());

        // a press beside the handle selects the row and expands nothing
        mouse(MouseEvent.MOUSE_PRESSED, at[0] + 60, at[1]);
        mouse(MouseEvent.MOUSE_RELEASED, at[0] + 60, at[1]);
        assertTrue(tree.isCollapsed(1));
        assertEquals(1, tree.getLeadSelectionRow());
    }

    @Test
    void treeWithNoVisibleRowTakesPressAndRelease()
    {
        tree.setModel(new DefaultTreeModel(new DefaultMutableTreeNode("Empty")));
        tree.setRootVisible(false);
        // With the root hidden and no children no row lies under (5, 5); press and release must
        // pass and leave pressedOnControl false.
        assertEquals(0, tree.getRowCount());
        mouse(MouseEvent.MOUSE_PRESSED, 5, 5);
        mouse(MouseEvent.MOUSE_RELEASED, 5, 5);
        assertFalse(ui.pressedOnControl);
    }

    @Test
    void draggingOffAndBackOnTheHandleDropsAndRestoresTheHighlight()
    {
        int[] at = handle(1, -1);
        mouse(MouseEvent.MOUSE_PRESSED, at[0], at[1]);
        // Dragging 80 pixels right leaves the handle and drops the dark icon; dragging back
        // restores it, and the release there still expands the row.
        mouse(MouseEvent.MOUSE_DRAGGED, at[0] + 80, at[1]);
        assertSame(UIManager.getIcon("Tree.collapsedIcon"), ui.getCollapsedIcon());
        mouse(MouseEvent.MOUSE_DRAGGED, at[0], at[1]);
        assertSame(UIManager.getIcon("Tree.darkCollapsedIcon"), ui.getCollapsedIcon());
        mouse(MouseEvent.MOUSE_RELEASED, at[0], at[1]);
        assertTrue(tree.isExpanded(1));
    }

    @Test
    void rightToLeftTreeHasItsHandlesAtTheRightMargin()
    {
        tree.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        Rectangle view = scrollPane.getViewport().getViewRect();
        // The last visible column: for a view rectangle at x 0 and 300 wide this is 299.
        int rightMargin = view.x + view.width - 1;
        final Rectangle[] repainted = new Rectangle[1];
        RepaintManager saved = RepaintManager.currentManager(tree);
        // Records the last dirty region instead of queuing a repaint, so the test can check that
        // the press repainted the handle.
        RepaintManager.setCurrentManager(new RepaintManager()
        {
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h)
            {
                repainted[0] = new Rectangle(x, y, w, h);
            }
        });
        try
        {
            // Painting into an off-screen image before the icons are read; the next assertion
            // expects the right-to-left (R) icons by then.
            paint();
            assertSame(UIManager.getIcon("Tree.collapsedIconR"), ui.getCollapsedIcon());
            int[] at = handle(1, rightMargin);
            mouse(MouseEvent.MOUSE_PRESSED, at[0], at[1]);
            assertSame(UIManager.getIcon("Tree.darkCollapsedIconR"), ui.getCollapsedIcon());
            assertTrue(repainted[0].contains(at[0], at[1]));
            mouse(MouseEvent.MOUSE_RELEASED, at[0], at[1]);
            assertTrue(tree.isExpanded(1));
            assertSame(UIManager.getIcon("Tree.expandedIconR"), ui.getExpandedIcon());
        }
        finally
        {
            // The current RepaintManager is shared, so it is put back even when an assertion
            // fails.
            RepaintManager.setCurrentManager(saved);
        }
    }
}
