/*
 * A tree look-and-feel delegate built on BasicTreeUI that draws each expand/collapse handle in a
 * fixed column at the tree's leading edge, not indented by depth, and draws no connecting lines.
 * For left-to-right trees that column starts at the left inset; for right-to-left trees it ends at
 * a right margin taken from the nearest scroll pane or panel ancestor. A mouse handler and a
 * motion handler share the fields pressedOnControl, highlightControl and firstPath. A press on a
 * handle only darkens it; expansion happens on release over the same handle, and dragging on and
 * off the handle toggles the dark icon. Because paint() recomputes rightMargin, right-to-left hit
 * testing uses the margin from the most recent paint.
 */
package com.sun.java.swing.plaf.mac;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreePath;

public class MacTreeUI extends BasicTreeUI
{
  /**
   * Set when a press lands on a handle and cleared on every release; the motion handler does
   * nothing while it is false.
   */
  protected boolean pressedOnControl = false;
  /**
   * While true, both icon getters return the dark variants, so the pressed handle is painted and
   * hit-tested with them.
   */
  protected boolean highlightControl = false;

  /**
   * The R icons are used when the tree is right-to-left; all six are read from UIManager in
   * installUI.
   */
  protected Icon expandedIconR;
  protected Icon collapsedIconR;
  protected Icon darkExpandedIcon;
  protected Icon darkExpandedIconR;
  protected Icon darkCollapsedIcon;
  protected Icon darkCollapsedIconR;

  /**
   * Row path under the most recent press; release and drag compare against it with ==, so they
   * must resolve to the same TreePath object.
   */
  protected TreePath firstPath;
  protected MouseMotionListener mouseMotionHandler;
  
  /**
   * Rightmost x of the visible area of the nearest JScrollPane or JPanel ancestor; it is only
   * written during paint of a right-to-left tree and stays 0 before that.
   */
  private int rightMargin;

  public static class MouseHandler extends BasicTreeUI.MouseHandler
  {
    private final MacTreeUI treeUI;
    
    public MouseHandler(MacTreeUI ui)
    {
      // Qualified superclass construction is required because BasicTreeUI.MouseHandler is an inner
      // class that needs an enclosing BasicTreeUI instance.
      ui.super();
      treeUI = ui;
    }
    
    public void mousePressed(MouseEvent e)
    {
      int x = e.getX();
      int y = e.getY();
      // The closest row is used, not an exact hit, so isLocationInExpandControl must still check
      // the point against the handle box.
      TreePath path = treeUI.getClosestPathForLocation(treeUI.getTree(), x, y);
      treeUI.firstPath = path;
      if (treeUI.isLocationInExpandControl(path, x, y))
        {
          // Only highlight and repaint the handle here; the expansion
          // itself happens when the mouse is released on the same handle.
          treeUI.pressedOnControl = true;
          treeUI.highlightControl = true;
          treeUI.repaintControl(path);
        }
      else
        super.mousePressed(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      int x = e.getX();
      int y = e.getY();
      TreePath path = treeUI.getClosestPathForLocation(treeUI.getTree(), x, y);
      // Cleared before any expansion so later painting uses the normal icons.
      treeUI.highlightControl = false;
      // Example: a press on row 3's handle, a drag away and a release on row 4 fails the path test
      // and goes to the default release handling.
      if (treeUI.pressedOnControl
          && (path == treeUI.firstPath)
          && treeUI.isLocationInExpandControl(path, x, y))
        {
          treeUI.pressedOnControl = false;
          treeUI.handleExpandControlClick(path, x, y);
        }
      else
        {
          // Released outside the handle that was pressed.
          treeUI.pressedOnControl = false;
          super.mouseReleased(e);
        }
    }
  }

  /**
   * When this MouseMotionListener is attached to the tree, it highlights the
   * tree's handle only when the mouse's (dragged) location enter/exit the
   * handle's location bounding-box. It also requires that the mouse
   * must be pressed first.
   */
  public static class MouseMotionHandler extends MouseMotionAdapter
  {
    private final MacTreeUI treeUI;
    
    public MouseMotionHandler(MacTreeUI ui)
    {
      treeUI = ui;
    }
    /**
     * Repaints only when the highlight state changes, not on every drag event.
     */
    public void mouseDragged(MouseEvent e)
    {
      if (treeUI.pressedOnControl)
        {
          int x = e.getX();
          int y = e.getY();
          TreePath path = treeUI.getClosestPathForLocation(treeUI.getTree(), x, y);
          boolean locationInControl = treeUI.isLocationInExpandControl(path, x, y);
          if (! treeUI.highlightControl
              && (path == treeUI.firstPath)
              && locationInControl)
            {
              treeUI.highlightControl = true;
              treeUI.repaintControl(treeUI.firstPath);
            }
          else if (treeUI.highlightControl && ! locationInControl)
            {
              treeUI.highlightControl = false;
              treeUI.repaintControl(treeUI.firstPath);
            }
        }
    }
  }
  
  protected MouseListener createMouseListener()
  {
    return new MacTreeUI.MouseHandler(this);
  }

  protected MouseMotionListener createMouseMotionListener()
  {
    return new MouseMotionHandler(this);
  }

  /**
   * Each call returns a new delegate; the component argument is not consulted.
   */
  public static ComponentUI createUI(JComponent x)
  {
    return new MacTreeUI();
  }

  /**
   * Four cases: highlighted left-to-right gives the dark icon, highlighted right-to-left the dark
   * R icon, normal left-to-right BasicTreeUI's icon, normal right-to-left the R icon.
   */
  public Icon getCollapsedIcon()
  {
    if (highlightControl)
      {
        if (MacUtils.isLeftToRight(tree))
          return darkCollapsedIcon;
        else
          return darkCollapsedIconR;
      }
    if (MacUtils.isLeftToRight(tree))
      return super.getCollapsedIcon();
    else
      return collapsedIconR;
  }

  public Icon getExpandedIcon()
  {
    if (highlightControl)
      {
        if (MacUtils.isLeftToRight(tree))
          return darkExpandedIcon;
        else
          return darkExpandedIconR;
      }
    if (MacUtils.isLeftToRight(tree))
      return super.getExpandedIcon();
    else
      return expandedIconR;
  }

  /**
   * Walks up the parents to the first JScrollPane or JPanel. Example: a viewport view rect with x
   * 40 and width 200 gives rightMargin 239. If no such ancestor exists, or the tree is
   * left-to-right, the previous value is kept.
   */
  private void updateRightMargin()
  {
    boolean leftToRight = MacUtils.isLeftToRight(tree);
    if (!leftToRight)
      {
        Container parent;
        // go up the tree until we find a ScrollPane or JPanel. We'll use its
        // right margin as the right side of the paint region of tree's cells. 
        for (parent = tree.getParent(); ((parent != null)
                                         && (!(parent instanceof JScrollPane))
                                         && (!(parent instanceof JPanel))); parent = parent.getParent())
          ;

        if (parent != null)
          {
            Rectangle bounds = parent.getBounds();
            if (parent instanceof JScrollPane)
              {
                JScrollPane scrollpane = (JScrollPane) parent;
                JViewport viewport = scrollpane.getViewport();
                bounds = viewport.getViewRect();
              }
            rightMargin = bounds.x + bounds.width - 1;
          }
      }
  }
  
  protected JTree getTree()
  {
    return tree;
  }

  /**
   * Gives MouseHandler a call point for the expansion toggle; the behaviour is BasicTreeUI's.
   */
  protected void handleExpandControlClick(TreePath path, int mouseX, int mouseY)
  {
    super.handleExpandControlClick(path, mouseX, mouseY);
  }

  protected void installListeners()
  {
    super.installListeners();
    // The motion handler is attached after the base listeners and kept in a field so
    // uninstallListeners can remove it.
    if ((mouseMotionHandler = createMouseMotionListener()) != null)
      tree.addMouseMotionListener(mouseMotionHandler);
  }

  public void installUI(JComponent c)
  {
    super.installUI(c);
    // Loaded after super.installUI, which sets up the base delegate for the component.
    expandedIconR = UIManager.getIcon("Tree.expandedIconR");
    collapsedIconR = UIManager.getIcon("Tree.collapsedIconR");
    darkExpandedIcon = UIManager.getIcon("Tree.darkExpandedIcon");
    darkExpandedIconR = UIManager.getIcon("Tree.darkExpandedIconR");
    darkCollapsedIcon = UIManager.getIcon("Tree.darkCollapsedIcon");
    darkCollapsedIconR = UIManager.getIcon("Tree.darkCollapsedIconR");
  }

  protected boolean isLocationInExpandControl(TreePath path, int mouseX,
                                              int mouseY)
  {
    if (path == null)
      return false;
    int row = getRowForPath(tree, path);
    int depth = path.getPathCount() - 1;
    // The root row (depth 0) can only have a handle when root handles are shown.
    boolean mightHaveExpandControl =
            depth > 0 || ((depth == 0) && getShowsRootHandles());

    if ((tree != null) && !isLeaf(row)
            && mightHaveExpandControl)
      {
        Icon icon;
        if (tree.isExpanded(path))
          icon = getExpandedIcon();
        else
          icon = getCollapsedIcon();

        Rectangle rowBounds = tree.getPathBounds(path);
        Insets insets = tree.getInsets();
        int top, bottom, left, right;
        // Example: a row at y 32 with height 16 and an icon 9 high gives rowMiddle 40, top 36 and
        // bottom 44. Left-to-right with left inset 0 spans x 0 to 8, whatever the row's depth.
        int rowMiddle = rowBounds.y + rowBounds.height / 2;
    
        top = rowMiddle - icon.getIconHeight() / 2;
        bottom = rowMiddle + icon.getIconHeight() / 2;
        if (MacUtils.isLeftToRight(tree))
          {
            left = insets.left;
            right = insets.left + icon.getIconWidth() - 1;
          }
        else
          {
            // Mirrors the column against rightMargin, so the box is only as current as the last
            // paint.
            left = rightMargin - icon.getIconWidth() + 1;
            right = rightMargin - insets.right;
          }

        if ((mouseY >= top) && (mouseY <= bottom)
                && (mouseX >= left) && (mouseX <= right))
          return true;
      }
    return false;
  }

  public void paint(Graphics g, JComponent c)
  {
    // The margin must be refreshed before super.paint, because painting the handles reads it.
    updateRightMargin();
    super.paint(g, c);
  }

  protected void paintExpandControl(Graphics g, Rectangle clipBounds,
                                    Insets insets, Rectangle bounds,
                                    TreePath path, int row,
                                    boolean isExpanded, boolean hasBeenExpanded,
                                    boolean isLeaf)
  {
    boolean leftToRight = MacUtils.isLeftToRight(tree);
    // Shifts by the inset so the knob offsets below can start at 0, and the shift is undone at the
    // end so later painting is unaffected.
    if (leftToRight)
      g.translate(insets.left, 0);
    else
      g.translate(insets.right, 0);
    
    Object value = path.getLastPathComponent();
    // Draws a handle only for a non-leaf row that has never been expanded or still has children.
    if ((!isLeaf) && (!hasBeenExpanded || treeModel.getChildCount(value) > 0))
      {
        int middleYOfKnob = bounds.y + (bounds.height / 2);
        if (isExpanded)
          {
            Icon expandedIcon = getExpandedIcon();
            int middleXOfKnob = expandedIcon.getIconWidth() / 2;
            if (!leftToRight)
                middleXOfKnob = rightMargin - middleXOfKnob - insets.right;

            if (expandedIcon != null)
              drawCentered(tree, g, expandedIcon, middleXOfKnob,
                           middleYOfKnob);
          }
        else
          {
            Icon collapsedIcon = getCollapsedIcon();
            int middleXOfKnob = collapsedIcon.getIconWidth() / 2;
            if (!leftToRight)
                middleXOfKnob = rightMargin - middleXOfKnob - insets.right;

            if (collapsedIcon != null)
              drawCentered(tree, g, collapsedIcon, middleXOfKnob,
                           middleYOfKnob);
          }
      }

    if (leftToRight)
      g.translate(-insets.left, 0);
    else
      g.translate(-insets.right, 0);
  }

  /**
   * Left empty so no horizontal connecting lines are drawn.
   */
  protected void paintHorizontalPartOfLeg(Graphics g, Rectangle clipBounds,
                                          Insets insets, Rectangle bounds,
                                          TreePath path, int row,
                                          boolean isExpanded,
                                          boolean hasBeenExpanded,
                                          boolean isLeaf)
  {
  }
  
  /**
   * Left empty so no vertical connecting lines are drawn.
   */
  protected void paintVerticalPartOfLeg(Graphics g, Rectangle clipBounds,
                                        Insets insets, TreePath path)
  {
  }

  protected void repaintControl(TreePath path)
  {
    Rectangle bounds = getPathBounds(tree, path);
    // The expanded icon's width sizes the repaint area whatever the row's state; the row's full
    // height is kept.
    bounds.width = getExpandedIcon().getIconWidth();
    bounds.x = MacUtils.isLeftToRight(tree) ? tree.getInsets().left
                                             : rightMargin - bounds.width + 1;
    tree.repaint(bounds);
  }
  
  protected boolean shouldPaintExpandControl(TreePath path, int row,
                                             boolean isExpanded,
                                             boolean hasBeenExpanded,
                                             boolean isLeaf)
  {
    // A visible root gets no handle unless root handles are shown.
    if (!getShowsRootHandles() && isRootVisible()
        && (path.getPathCount() == 1))
      return false;
    else
      return super.shouldPaintExpandControl(path, row, isExpanded,
                                            hasBeenExpanded,
                                            isLeaf);
  }

  /**
   * The motion handler is removed before the base listeners and then nulled, so a second uninstall
   * skips the removal.
   */
  protected void uninstallListeners()
  {
    if (mouseMotionHandler != null)
      {
        tree.removeMouseMotionListener(mouseMotionHandler);
        mouseMotionHandler = null;
      }
    super.uninstallListeners();
  }
}
