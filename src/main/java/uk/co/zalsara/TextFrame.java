/*
 * Builds and runs the text window: an uneditable text area for output, a text field and Input
 * button for one line of input, a Quit button and a File menu. print appends output, and startRead
 * opens the field and button. Pressing Input closes them again, stores the text in
 * SciGraphBase.input and then sets SciGraphBase.lock, which a reader polls for. The Quit button,
 * the Quit menu item and closing the window all go through SciGraphBase.quit.
 */
package uk.co.zalsara;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

class TextFrame extends Frame
{

    private TextArea textArea;
    private TextField textField;
    private Button input;
    private Button quit;

    TextFrame(int columns, int rows)
    {
	Container panel;
	// Add panel
	panel = new Panel();
	
	panel.setLayout(new BorderLayout(0,0));
	
	// Add text area
	textArea = new TextArea("", rows, columns);
	textArea.setFont(new Font("Courier", Font.PLAIN, 12));
	textArea.setEditable(false);
	panel.add("Center", textArea);
	
	// Add input panel
	Container inputPanel = new Panel();
	inputPanel.setLayout(new BorderLayout(0, 0));
	
	textField = new TextField();
	textField.setFont(new Font("Courier", Font.PLAIN, 12));
	textField.setEditable(false);
	inputPanel.add("Center", textField);
	
	// Add input button
	input = new Button("Input");
	input.enable(false);
	inputPanel.add("East", input);
	
	panel.add("South", inputPanel);
	
	add("Center", panel);
	
	// Add quit button
	quit = new Button("Quit");
	add("South", quit);
	
	// Add menu
	setTitle("Text");
	
	MenuBar mb = new MenuBar();
	Menu m;
	
	m = new Menu("File");
	m.add(new MenuItem("About"));
	// The Save as... item exists only when not running as an applet, so saveAs is reachable from
	// the menu only then.
	if (SciGraphBase.isApplet==false) m.add(new MenuItem("Save as..."));
	m.add(new MenuItem("Switch to Graph"));
	m.add(new MenuItem("Quit"));

	mb.add(m);
	setMenuBar(mb);
	
	pack();
    }
    
    void print(String T)
    {
	textArea.appendText(T);
    }
    
    void startRead()
    {
	textField.setText("");
	textField.setEditable(true);
	
	textField.requestFocus();
	
	input.enable(true);
    }
    
    void endRead()
    {
	textField.setEditable(false);
	input.enable(false);
    }
    
    void saveAs()
    {
	FileDialog fd = new FileDialog(this, "Save Text", FileDialog.SAVE);
	fd.setFile("output.txt");
	fd.pack();
	fd.show();
	
	// getFile returns null when the dialog is cancelled, and then nothing is written.
	if (fd.getFile() != null)
	{
	    try
	    {
		PrintStream ps = new PrintStream(
					  new FileOutputStream(fd.getDirectory() 
								+ fd.getFile()));
		
		ps.print(textArea.getText());
		
		ps.close();
	    }
	    catch (IOException e)
	    {
		// A failed write is reported in the text area itself through SciGraph.println rather than
		// thrown to the caller.
		SciGraph.println();
		SciGraph.println("***** File could not be saved *****");
	    }
	}
    }
    
    public boolean action(Event evt, Object arg)
    {
	if (evt.target == quit)
	{
	    SciGraphBase.quit();
	    
	    return true;
	}
	if (evt.target == input)
	{
	    endRead();
	    
	    // input is stored before lock is set because readln returns as soon as lock is non-null
	    // and then reads input.
	    SciGraphBase.input = textField.getText();
	    SciGraphBase.lock = new Object();
	    
	    return true;
	}
	if (evt.target instanceof MenuItem)
	{
	    // Menu items are matched by their label text, so a label changed in the constructor must
	    // also be changed here.
	    if (((String)evt.arg).equals("About")) SciGraphBase.about(this);
	    else if (((String)evt.arg).equals("Save as...")) saveAs();
	    else if (((String)evt.arg).equals("Switch to Graph"))
		{ if (SciGraphBase.graphFrame!=null) SciGraphBase.graphFrame.toFront(); }
	    else if (((String)evt.arg).equals("Quit")) SciGraphBase.quit();
	    
	    return true;
	}
	
	return false;
    }
    
    public boolean handleEvent(Event evt)
    {
	if (evt.id == Event.WINDOW_DESTROY)
	{
	    SciGraphBase.quit();
	    
	    return true;
	}
	
	return super.handleEvent(evt);
    }
}
