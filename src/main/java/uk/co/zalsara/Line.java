package uk.co.zalsara;

import java.awt.Color;

/**
 * A coloured line segment in graph coordinates, from (xstart, ystart) to
 * (xend, yend). A point is a line whose two ends are the same.
 */

class Line
{
    double xstart, ystart;
    double xend, yend;
    Color c;

    Line(double xstart, double ystart, double xend, double yend, Color c)
    {
	this.xstart = xstart;
	this.ystart = ystart;
	this.xend = xend;
	this.yend = yend;
	this.c = c;
    }
}
