/*
 * Builds a modeless about box with the AWT 1.0 event model. A one-column grid of labels fills the
 * centre, and the OK button sits in its own panel at the south so it keeps its preferred size.
 */
package uk.co.zalsara;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * The dialog that tells about SciGraph. It closes from its OK button and
 * from its window's close box.
 */

class AboutDialog extends Dialog
{
    private Button ok;

    AboutDialog(Frame parent)
    {
	// Passing false makes the dialog modeless, so the parent frame stays usable while it shows.
	super(parent, "About SciGraph", false);
	
	Panel text = new Panel();
	text.setLayout(new GridLayout(0, 1));
	text.add(new Label("SciGraph", Label.CENTER));
	text.add(new Label("Text and graph windows for novice programmers", Label.CENTER));
	text.add(new Label("to solve simple science and engineering problems in Java.", Label.CENTER));
	add("Center", text);
	
	Panel buttons = new Panel();
	ok = new Button("OK");
	buttons.add(ok);
	add("South", buttons);
	
	pack();
    }
    
    public boolean action(Event evt, Object arg)
    {
	if (evt.target == ok)
	{
	    dispose();
	    
	    return true;
	}
	
	// Returning false leaves other actions to be handled further up the containment chain.
	return false;
    }
    
    public boolean handleEvent(Event evt)
    {
	if (evt.id == Event.WINDOW_DESTROY)
	{
	    dispose();
	    
	    return true;
	}
	
	// Other events go to the default handling, which is also what delivers the button's action
	// event to action().
	return super.handleEvent(evt);
    }
}
