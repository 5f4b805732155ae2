package uk.co.zalsara;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The panel of a graph frame, holding the canvas that the graph is drawn on.
 */

class GraphPanel extends Panel
{
    GraphCanvas graphCanvas;

    GraphPanel(double left, double right, double bottom, double top, int width, int height)
    {
	setLayout(new BorderLayout(0, 0));
	graphCanvas = new GraphCanvas(left, right, bottom, top, width, height);
	add("Center", graphCanvas);
    }
}
