package uk.co.zalsara;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

/**
 * The canvas that a graph is drawn on. It holds the lines drawn so far and
 * maps them from the axes to its current size, with the greatest y at the top.
 */

class GraphCanvas extends Canvas
{
    double left, right, bottom, top;
    int width;
    Vector lines = new Vector();

    GraphCanvas(double left, double right, double bottom, double top, int width, int height)
    {
	this.left = left;
	this.right = right;
	this.bottom = bottom;
	this.top = top;
	this.width = width;
	setBackground(Color.white);
	setSize(width, height);
    }
    
    void addObject(Line line)
    {
	lines.addElement(line);
	repaint();
    }
    
    void clear()
    {
	lines.removeAllElements();
	repaint();
    }
    
    /**
     * Returns a new line that starts where the last line ended, in its colour;
     * before any line, it starts at the origin in black.
     */
    Line continuingLine()
    {
	synchronized (lines)
	{
	    if (lines.isEmpty()) return new Line(0, 0, 0, 0, Color.black);
	    Line last = (Line)lines.lastElement();
	    return new Line(last.xend, last.yend, last.xend, last.yend, last.c);
	}
    }
    
    int xPixel(double x, int pixels)
    {
	return (int)Math.round((x - left) / (right - left) * (pixels - 1));
    }
    
    int yPixel(double y, int pixels)
    {
	return (int)Math.round((top - y) / (top - bottom) * (pixels - 1));
    }
    
    public void paint(Graphics g)
    {
	Dimension d = getSize();
	synchronized (lines)
	{
	    for (int i = 0; i < lines.size(); i++)
	    {
		Line l = (Line)lines.elementAt(i);
		g.setColor(l.c);
		g.drawLine(xPixel(l.xstart, d.width), yPixel(l.ystart, d.height),
			   xPixel(l.xend, d.width), yPixel(l.yend, d.height));
	    }
	}
    }
}
