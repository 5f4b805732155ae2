/*
 * Shows a window of most Swing components under MacLookAndFeel. installLookAndFeel sets the look
 * and feel first, with os.name set to a Mac name only for that call. Then createWindow builds the
 * frame on the event thread, so every component gets the Mac delegates. The default button set at
 * the end is the one that DefaultButtonBorder rings.
 */
package examples;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

import com.sun.java.swing.plaf.mac.MacLookAndFeel;

/**
 * A Swing window in the Mac look and feel. Off a Mac it stands in for one
 * only while the look and feel is installed, by giving os.name a Mac name.
 */
public class MacExample
{
    public static void main(String[] args) throws Exception
    {
        // Runs before any shown component is made; components made earlier keep their old UI
        // delegates.
        installLookAndFeel();
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                createWindow().setVisible(true);
            }
        });
    }

    /** installs the look and feel, standing in for a Mac only around setLookAndFeel */
    public static void installLookAndFeel() throws Exception
    {
        String osName = System.getProperty("os.name");
        JLabel fontsFirst = new JLabel("Mac");
        // Done before os.name changes, so font setup sees the real system name.
        fontsFirst.getFontMetrics(fontsFirst.getFont()); // AWT sets up its fonts for this machine
        System.setProperty("os.name", "Mac OS");
        try
        {
            // UIManager.setLookAndFeel throws when the look and feel reports itself unsupported on
            // the running system.
            UIManager.setLookAndFeel(new MacLookAndFeel());
        }
        finally
        {
            // Restored in finally, so the real name is back even if setLookAndFeel throws.
            System.setProperty("os.name", osName);
        }
    }

    static JFrame createWindow()
    {
        JFrame frame = new JFrame("Mac look and feel");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        JMenuBar menuBar = new JMenuBar();
        JMenu file = new JMenu("File");
        file.add(new JMenuItem("Open..."));
        file.add(new JCheckBoxMenuItem("Autosave", true));
        file.add(new JRadioButtonMenuItem("Plain text"));
        file.addSeparator();
        file.add(new JMenuItem("Quit"));
        menuBar.add(file);
        menuBar.add(new JMenu("Edit"));
        frame.setJMenuBar(menuBar);

        // Zero rows means as many as needed: the 14 controls below fill two columns of 7 rows.
        JPanel controls = new JPanel(new GridLayout(0, 2, 6, 6));
        JButton ok = new JButton("OK");
        ok.setToolTipText("The default button");
        controls.add(ok);
        controls.add(new JButton("Cancel"));
        controls.add(new JToggleButton("Toggle", true));
        controls.add(new JCheckBox("Check box", true));
        // The group keeps one of the two radio buttons selected at a time.
        ButtonGroup group = new ButtonGroup();
        JRadioButton on = new JRadioButton("Radio on", true);
        JRadioButton off = new JRadioButton("Radio off");
        group.add(on);
        group.add(off);
        controls.add(on);
        controls.add(off);
        controls.add(new JTextField("Text field"));
        controls.add(new JPasswordField("secret"));
        controls.add(new JSlider(0, 100, 40));
        // Value 20, extent 10, range 0 to 100, so the thumb can move up to a value of 90.
        controls.add(new JScrollBar(JScrollBar.HORIZONTAL, 20, 10, 0, 100));
        controls.add(new JComboBox(new String[] { "Combo box", "Second", "Third" }));
        JProgressBar progress = new JProgressBar(0, 100);
        progress.setValue(60);
        controls.add(progress);
        controls.add(new JSeparator());
        controls.add(new JLabel("Right-click for a popup menu"));

        JPopupMenu popup = new JPopupMenu();
        popup.add(new JMenuItem("Cut"));
        popup.add(new JMenuItem("Copy"));
        // Shown only over the panel's own area; its children don't take it unless their
        // inheritsPopupMenu is set.
        controls.setComponentPopupMenu(popup);

        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Disk");
        // Three folders, each with two subfolders of one file: 16 nodes with the root.
        for (int i = 1; i <= 3; i++)
        {
            DefaultMutableTreeNode folder = new DefaultMutableTreeNode("Folder " + i);
            for (int j = 1; j <= 2; j++)
            {
                DefaultMutableTreeNode sub = new DefaultMutableTreeNode("Folder " + i + "." + j);
                sub.add(new DefaultMutableTreeNode("File " + i + "." + j + ".1"));
                folder.add(sub);
            }
            root.add(folder);
        }
        JTree tree = new JTree(root);
        // Gives the top-level folders expand handles, as the root's children would otherwise have
        // none.
        tree.setShowsRootHandles(true);

        JDesktopPane desktop = new JDesktopPane();
        JInternalFrame internal = new JInternalFrame("Internal frame", true, true, true, true);
        internal.getContentPane().add(new JScrollPane(new JTextArea("A text area\nin an internal frame", 4, 16)));
        // JDesktopPane has no layout manager, so the internal frame needs explicit bounds. It is
        // also made visible, since an internal frame starts hidden.
        internal.setBounds(20, 20, 260, 150);
        internal.setVisible(true);
        desktop.add(internal);

        // One row of three equal columns: controls, tree and desktop.
        JPanel main = new JPanel(new GridLayout(1, 3, 8, 8));
        main.add(controls);
        main.add(new JScrollPane(tree));
        main.add(desktop);

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Components", main);
        tabs.addTab("File chooser", new JFileChooser());
        frame.getContentPane().add(tabs, BorderLayout.CENTER);
        // Makes ok the default button, which Enter presses and MacBorders.DefaultButtonBorder
        // draws with its ring.
        frame.getRootPane().setDefaultButton(ok);
        frame.setSize(1000, 480);
        return frame;
    }
}
