package uk.co.zalsara;

import java.awt.Event;
import java.awt.Frame;

/**
 * The frame that SciGraph draws graphs in. The horizontal axis goes from left
 * to right and the vertical one from bottom to top, with the greatest y at the
 * top. Closing the frame quits, as closing the text frame does.
 */

class GraphFrame extends Frame
{
    GraphPanel graphPanel;

    GraphFrame(double left, double right, double bottom, double top, int width, int height)
    {
	setTitle("Graph");
	graphPanel = new GraphPanel(left, right, bottom, top, width, height);
	add("Center", graphPanel);
	pack();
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
