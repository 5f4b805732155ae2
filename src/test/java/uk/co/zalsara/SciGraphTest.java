/*
 * Drives the SciGraph library end to end: the text window's printing, line input and saving, the
 * About dialog, the graph canvas and its plots, number formatting, and running and quitting as an
 * applet or standalone. The library keeps its windows and program thread in static fields of
 * SciGraphBase, which the tests read directly and closeWindows clears after each test. Helpers
 * find components by class and label, fire action events at them, and poll for what other threads
 * bring about.
 */
package uk.co.zalsara;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SciGraphTest
{
    /** a novice's program that reads a line and prints it twice */
    static class Novice extends SciGraph
    {
        /**
         * Written on the program's thread and read by the test thread.
         */
        volatile Thread ranOn;

        public void main()
        {
            ranOn = Thread.currentThread();
            showText();
            String line = readln();
            println(line + line);
        }
    }

    @AfterEach
    void closeWindows() throws Exception
    {
        // Applet mode is set before quit so closing the windows leaves the test JVM running; a
        // thread is put in place for tests that set none.
        SciGraphBase.isApplet = true;
        if (SciGraphBase.thread == null) SciGraphBase.thread = new MainThread(null);
        java.awt.EventQueue.invokeAndWait(() -> SciGraphBase.quit());
    }

    /**
     * Depth-first: each child is checked before its own children, and the first match wins, or
     * null; a label may be given only with Button as the kind, since the match casts to Button.
     */
    static Component find(Container container, Class kind, String label)
    {
        Component[] components = container.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            Component c = components[i];
            if (kind.isInstance(c) && (label == null || ((Button)c).getLabel().equals(label))) return c;
            if (c instanceof Container)
            {
                Component found = find((Container)c, kind, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void press(Object source, String command)
    {
        ActionEvent e = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);
        // MenuItem is not a Component, so it is dispatched through its own method.
        if (source instanceof MenuItem) ((MenuItem)source).dispatchEvent(e);
        else ((Component)source).dispatchEvent(e);
    }

    static MenuItem menuItem(String label)
    {
        // Only the first menu is searched; null means no such item, which the applet test uses to
        // see that Save as... is absent.
        java.awt.Menu menu = SciGraphBase.textFrame.getMenuBar().getMenu(0);
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i).getLabel().equals(label)) return menu.getItem(i);
        return null;
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException
    {
        // Polls every 50 ms up to 100 times, about five seconds, then asserts, so a condition that
        // never holds fails rather than hangs.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    static String text()
    {
        return ((TextArea)find(SciGraphBase.textFrame, TextArea.class, null)).getText();
    }

    /** types the line into the text window once readln asks for it, and presses Input */
    static void input(String line) throws InterruptedException
    {
        final Button input = (Button)find(SciGraphBase.textFrame, Button.class, "Input");
        await(() -> input.isEnabled());
        ((TextField)find(SciGraphBase.textFrame, TextField.class, null)).setText(line);
        press(input, "Input");
    }

    @Test
    void textWindowPrintsReadsAndSaves(@TempDir File dir) throws Exception
    {
        SciGraphBase.isApplet = false;
        SciGraph.showText(40, 10);
        // Prints append with no newline: "s", "1", "2", "1.5", "2.5", "true", "c", "xy", "o";
        // println(3) adds "3\n" and println() a lone "\n".
        SciGraph.print("s"); SciGraph.print(1); SciGraph.print(2L); SciGraph.print(1.5f); SciGraph.print(2.5);
        SciGraph.print(true); SciGraph.print('c'); SciGraph.print(new char[] { 'x', 'y' });
        SciGraph.print((Object)"o"); SciGraph.println(3); SciGraph.println();
        assertEquals("s121.52.5truecxyo3\n\n", text());

        final String[] read = new String[1];
        // readln blocks until Input is pressed, so it runs on its own thread; the array carries
        // its result out of the lambda.
        Thread reader = new Thread(() -> read[0] = SciGraph.readln());
        reader.start();
        input("42");
        reader.join(5000);
        assertEquals("42", read[0]);
        assertTrue(text().endsWith("\n42\n"));
        assertFalse(((TextField)find(SciGraphBase.textFrame, TextField.class, null)).isEditable());

        final TextFrame frame = SciGraphBase.textFrame;
        // the menu's action runs on the event thread, as a user's choice does
        java.awt.EventQueue.invokeLater(() -> press(menuItem("Save as..."), "Save as..."));
        final FileDialog[] dialog = new FileDialog[1];
        await(() -> {
            for (Window w : frame.getOwnedWindows())
                if (w instanceof FileDialog && w.isShowing()) dialog[0] = (FileDialog)w;
            return dialog[0] != null;
        });
        java.awt.EventQueue.invokeAndWait(() -> {
            dialog[0].setDirectory(dir.getPath() + File.separator);
            dialog[0].setFile("saved.txt");
            dialog[0].setVisible(false);
        });
        // An empty task returns only after the events before it, so the menu action has written
        // the file before it is read.
        java.awt.EventQueue.invokeAndWait(() -> {});
        assertEquals(text(), new String(Files.readAllBytes(new File(dir, "saved.txt").toPath())));
    }

    @Test
    void aboutDialogClosesFromItsButtonAndItsCloseBox() throws Exception
    {
        SciGraph.showText();
        // Pass 0 closes the dialog with OK, pass 1 with a window-closing event; each must leave it
        // disposed.
        for (int way = 0; way < 2; way++)
        {
            press(menuItem("About"), "About");
            Window about = null;
            for (Window w : SciGraphBase.textFrame.getOwnedWindows())
                if (w instanceof AboutDialog && w.isShowing()) about = w;
            assertNotNull(about);
            if (way == 0) press(find(about, Button.class, "OK"), "OK");
            else about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING));
            assertFalse(about.isDisplayable());
        }
    }

    static BufferedImage paint(GraphCanvas canvas)
    {
        // The white fill makes any pixel the canvas leaves alone read as white, which the check
        // after clear relies on.
        BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        canvas.paint(g);
        g.dispose();
        return image;
    }

    static Line line(int i)
    {
        return (Line)SciGraphBase.graphFrame.graphPanel.graphCanvas.lines.elementAt(i);
    }

    @Test
    void graphWindowDrawsInItsAxesWithTheGreatestYAtTheTop() throws Exception
    {
        SciGraph.showGraph(-10, 10, 0, 5, 300, 200);
        GraphCanvas canvas = SciGraphBase.graphFrame.graphPanel.graphCanvas;
        await(() -> canvas.getWidth() > 300);
        SciGraph.point(10, 5, Color.red);
        SciGraph.point(-10, 0);
        SciGraph.line(0, 0, 0, 5, Color.blue);
        BufferedImage image = paint(canvas);
        int w = canvas.getWidth(), h = canvas.getHeight();
        // (10, 5) has the greatest x and y, so it lands top right; (-10, 0) falls bottom left in
        // black, the colour when none is given; x = 0 is the middle column, (w - 1) / 2 rounded.
        assertEquals(Color.red.getRGB(), image.getRGB(w - 1, 0));
        assertEquals(Color.black.getRGB(), image.getRGB(0, h - 1));
        assertEquals(Color.blue.getRGB(), image.getRGB((int)Math.round((w - 1) / 2.0), h / 2));

        SciGraph.clear();
        assertTrue(canvas.lines.isEmpty());
        assertEquals(Color.white.getRGB(), paint(canvas).getRGB(w - 1, 0));
    }

    @Test
    void continuingLinesStartAtTheLastEndInItsColour()
    {
        SciGraph.showGraph(0, 10, 0, 10);
        SciGraph.line(1, 1, 2, 2, Color.red);
        // With only an end point the line starts at the previous end, (2, 2), in the previous
        // colour, red.
        SciGraph.line(3, 1);
        SciGraph.line(4, 4, Color.blue);
        Line second = line(1), third = line(2);
        assertEquals(2.0, second.xstart); assertEquals(2.0, second.ystart);
        assertEquals(3.0, second.xend); assertEquals(1.0, second.yend);
        assertEquals(Color.red, second.c);
        assertEquals(3.0, third.xstart); assertEquals(1.0, third.ystart);
        assertEquals(Color.blue, third.c);
    }

    @Test
    void plotsKeepTheirSpacing()
    {
        SciGraph.showGraph(0, 10, -100, 100);
        GraphCanvas canvas = SciGraphBase.graphFrame.graphPanel.graphCanvas;
        Plottable square = x -> x * x;
        SciGraph.functionPlot(square, 0, 10, Color.green, 30);   // width 300 / 30 pixels: 10 steps
        assertEquals(12, canvas.lines.size());
        // Over 0 to 10 in 10 steps each step is 1, so the fourth line ends at x = 3, y = 3 * 3 =
        // 9; each plot here makes two lines more than its steps.
        assertEquals(3.0, line(3).xend, 1e-9);
        assertEquals(9.0, line(3).yend, 1e-9);
        assertEquals(Color.green, line(3).c);

        SciGraph.clear();
        SciGraph.functionPlot(square);                            // 10 pixels: 30 steps over the axes
        assertEquals(32, canvas.lines.size());

        SciGraph.clear();
        // Four steps over t from 0 to 1 are 0.25 apart; the third line ends at t = 0.5, so x = 1
        // and y = -0.5.
        SciGraph.parametricPlot(t -> 2 * t, t -> -t, 0, 1, 4);
        assertEquals(6, canvas.lines.size());
        assertEquals(1.0, line(2).xend, 1e-9);
        assertEquals(-0.5, line(2).yend, 1e-9);

        SciGraph.clear();
        SciGraph.stepPlot(new double[] { 1, 2, 3 }, 0, 3);
        double[][] corners = { { 0, 1 }, { 1, 1 }, { 1, 2 }, { 2, 2 }, { 2, 3 }, { 3, 3 } };
        assertEquals(corners.length, canvas.lines.size());
        for (int i = 0; i < corners.length; i++)
        {
            assertEquals(corners[i][0], line(i).xend, 1e-9);
            assertEquals(corners[i][1], line(i).yend, 1e-9);
        }

        SciGraph.clear();
        SciGraph.linePlot(new double[] { 1, 2, 3 }, Color.red);
        assertEquals(3, canvas.lines.size());
        assertEquals(5.0, line(1).xend, 1e-9);
        assertEquals(10.0, line(2).xend, 1e-9);
        assertEquals(Color.red, line(2).c);
    }

    @Test
    void stringOfPadsOrCutsTheNumberBeforeItsExponent()
    {
        // The width counts sign and point but not the exponent: 3.14159 is cut to four characters,
        // 2.5 padded to "2.500", 1.5e10 keeps "E10" after "1.500", and -1.25 becomes "-1".
        assertEquals("3.14", SciGraph.stringOf(3.14159, 4));
        assertEquals("2.500", SciGraph.stringOf(2.5, 5));
        assertEquals("1.500E10", SciGraph.stringOf(1.5e10, 5));
        assertEquals("-1", SciGraph.stringOf(-1.25, 2));
    }

    @Test
    void appletRunsMainOnItsOwnThreadAndQuitsWithoutEndingTheJvm() throws Exception
    {
        final Novice program = new Novice();
        program.init();
        await(() -> SciGraphBase.textFrame != null && SciGraphBase.textFrame.isShowing());
        assertSame(SciGraphBase.thread, program.ranOn);
        assertNull(menuItem("Save as..."));
        input("ab");
        await(() -> text().endsWith("abab\n"));

        // The test waits until the second program's readln enables Input, then destroy must end
        // its thread, clear textFrame and dispose the frame.
        program.init();
        final TextFrame frame = SciGraphBase.textFrame;
        final Thread thread = SciGraphBase.thread;
        await(() -> ((Button)find(frame, Button.class, "Input")).isEnabled());
        program.destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertNull(SciGraphBase.textFrame);
        assertFalse(frame.isDisplayable());
    }

    /** standalone: shows the text window and presses Quit, which must end the program */
    public static void main(String[] args)
    {
        SciGraph.showText();
        press(find(SciGraphBase.textFrame, Button.class, "Quit"), "Quit");
    }

    @Test
    void standaloneQuitEndsTheProgram() throws Exception
    {
        // Runs this class's main in a new JVM with the same Java home and class path; it must end
        // within 20 seconds with exit status 0.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                             System.getProperty("java.class.path"), SciGraphTest.class.getName())
            .inheritIO().start();
        assertTrue(process.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());
    }
}
