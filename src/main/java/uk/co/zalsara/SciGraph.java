package uk.co.zalsara;

import java.awt.Color;

/**
 * SciGraph is the class that you extend, in order to use the graphics
 * package of zalsaRa. Within your subclass, you must have your own
 * <code>main()</code> method.
 *
 * @see Plottable
 */

public abstract class SciGraph extends SciGraphBase
{
   
   /**
     * Brings up a text frame to display text in. The text frame is used for any
     * input and output of textual data. It has a menu consisting of an
     * <b>About</b> item, a <b>Save as...</b> item (only when not running as an
     * applet), a <b>Switch to Graph</b> item, and a <b>Quit</b> item.<br><br>
     *
     * The text frame contains a text area which displays textual output. When 
     * input is required (for example, by the <code>readln()</code> method), a 
     * text field is enabled. Below the text field is a <b>Quit</b> button.
     *
     * @param columns   The number of columns in the text area.
     * @param rows   The number of rows in the text area
     */

   public static void showText(int columns, int rows)
   {
      if (textFrame==null) textFrame = new TextFrame(columns, rows);
      textFrame.show();
   }
   
   /**
     * Brings up a text frame to display text in. The text frame has 80 columns
     * and 24 rows.
     *
     * @see #showText(int,int)
     */

   public static void showText()
   {
      showText(80, 24);
   }
   
   /**
     * Prints a string on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param s       the <code>String</code> to print out
     * @see #println
     */

   public static void  print(String s)
   {
      textFrame.print(s);
   }

   /**
     * Prints an object on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param s       the <code>Object</code> to print out
     * @see #println
     */

    public static void  print(Object s) 
    {
	print(String.valueOf(s));
    }

   /**
     * Prints an array of characters on the text frame, starting from the current
     * position. Unlike <code>println()</code>, it does not append a line
     * terminator.
     *
     * @param s       the array of characters to print out
     * @see #println
     */
    public static void  print(char s[]) 
    {
	print(String.valueOf(s));
    }

   /**
     * Prints a character on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param c       a <code>char</code>
     * @see #println
     */
    public static void  print(char c) 
    {
	print(String.valueOf(c));
    }

   /**
     * Prints an integer on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param i       an <code>int</code>
     * @see #println
     */
    public static void  print(int i) 
    {
	print(String.valueOf(i));
    }

   /**
     * Prints a long integer on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param l       a <code>long</code>
     * @see #println
     */
    public static void  print(long l) 
    {
	print(String.valueOf(l));
    }

   /**
     * Prints a floating-point on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param f       a <code>float</code>
     * @see #println
     */
    public static void  print(float f) 
    {
	print(String.valueOf(f));
    }

   /**
     * Prints a double on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param d       a <code>double</code>
     * @see #println
     */
    public static void  print(double d) 
    {
	print(String.valueOf(d));
    }

   /**
     * Prints a boolean on the text frame, starting from the current position.
     * Unlike <code>println()</code>, it does not append a line terminator.
     *
     * @param b       a <code>boolean</code>
     * @see #println
     */
    public static void  print(boolean b) 
    {
	print(String.valueOf(b));
    }

    
    /**
     * Prints a string and then terminates the line on the text frame.
     *
     * @param x       the <code>String</code> to print
     */

    public static void println(String x) 
    {
	textFrame.print(String.valueOf(x) + "\n");
    }

    
    /**
     * Terminates the current line on the text frame.
     */

    public static void println() 
    {
	println("");
    }

    
    /**
     * Prints an Object and then terminates the line on the text frame.
     *
     * @param x       the <code>Object</code> to print
     */

    public static void println(Object x) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Prints an array of char and then terminates the line on the text screen.
     *
     * @param x       the array of <code>char</code> to print
     */

    public static void println(char x[]) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Prints a character and then terminates the line on the text screen.
     *
     * @param x       a <code>char</code> to print
     */

    public static void println(char x) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Prints a integer and then terminates the line on the text screen.
     *
     * @param x       a <code>int</code> to print
     */

    public static void println(int x) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Prints a long and then terminates the line on the text screen.
     *
     * @param x       a <code>long</code> to print
     */

    public static void println(long x) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Prints a float and then terminates the line on the text screen.
     *
     * @param x       a <code>float</code> to print
     */

    public static void println(float x) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Prints a double and then terminates the line on the text screen.
     *
     * @param x       a <code>double</code> to print
     */

    public static void println(double x) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Prints a boolean and then terminates the line on the text screen.
     *
     * @param x       a <code>boolean</code> to print
     */

    public static void println(boolean x) 
    {
	println(String.valueOf(x));
    }

    
    /**
     * Returns the String representation of a double whose part before any
     * exponent is padded with zeros or cut to the given number of characters.
     * An exponent, if present, is appended unchanged.
     *
     * @param value       the <code>double</code> to convert
     * @param width            the number of characters before the exponent
     * @return             the <code>String</code> equivalent of value
     */

    public static String stringOf(double value, int width)
    {
       String s = String.valueOf(value);
       
       int i = s.indexOf('E');
       String t; if (i==-1) t = s; else t = s.substring(0, i);

       while (t.length()<width) t = t + "0";

       if (t.length()>width) t=t.substring(0,width);
       
       if (i!=-1) return t + s.substring(i); else return t;
    }
    
   /**
     * Asks the user for a line of input. SciGraph returns only when the user has
     * entered the input and clicked on the <b>Input</b> button.
     *
     * @return   the line of input that the user entered
     */

   public static String readln()
   {
      input = ""; lock = null;

      textFrame.startRead();

      // Wait until the lock object has been created...
      while (lock == null)
      {
	 try
	 {
		    Thread.currentThread().sleep(200);
	 }
	 catch (InterruptedException e)
	 { }
      }

      String temp = new String(input);
      println(temp);
      return temp;
   }
   
   /**
     * Brings up a graph frame to display a graph in, replacing any graph frame
     * already shown. The graph frame is used for graph output and is sized to
     * 1250 by 1000 pixels once shown. The graph displayed has a horizontal axis
     * that goes from the left of the frame to the right, with the smallest
     * number on the left-hand side. The vertical axis goes from the top of the
     * frame to the bottom, with the greatest number at the top.
     * 
     * @param left the minimum x-value of the axes
     * @param right the maximum x-value of the axes
     * @param bottom the minimum y-value of the axes
     * @param top the maximum y-value of the axes
     * @param width the width in pixels passed to the graph frame
     * @param height the height in pixels passed to the graph frame
     */

   public static void showGraph(double left, double right, double bottom, 
			  double top, int width, int height)
   {
      if (graphFrame!=null) {graphFrame.hide(); graphFrame.dispose(); }
      graphFrame = new GraphFrame(left, right, bottom, top, width, height);
      graphFrame.show();
      graphFrame.setSize(1250,1000);
      graphFrame.setVisible(true);
      graphFrame.graphPanel.graphCanvas.clear();
   }
   
   /**
     * Brings up a graph frame to display a graph in, passing a width and
     * height of 300 pixels. The graph displayed has a horizontal axis that
     * goes from the left of the frame to the right, with the smallest number
     * on the left-hand side. The vertical axis goes from the top of the frame
     * to the bottom, with the greatest number at the top.
     * 
     * @param left the minimum x-value of the axes
     * @param right the maximum x-value of the axes
     * @param bottom the minimum y-value of the axes
     * @param top the maximum y-value of the axes
     */

   public static void showGraph(double left, double right, double bottom, 
			  double top)
   {
      showGraph(left, right, bottom, top, 300, 300);
   }
   
   /**
     * Clears the graph frame.
     */
 public static void clear()
   {
      graphFrame.graphPanel.graphCanvas.clear();
   }

  
   /**
     * Pixel-plots a coloured point at coordinates (x, y) in the
     * current graph frame. The colour of the point is specified by the 
     * object c.
     * @see GraphFrame
     *
     * @param x    the x-coordinate in the current graph frame coordinates
     * @param y    the y-coordinate in the current graph frame coordinates
     * @param c    a Color object
     */
 public static void point(double x, double y, Color c)
   {
      Line line = new Line(x, y, x, y, c);
      graphFrame.graphPanel.graphCanvas.addObject(line);
   }

   /**
     * Pixel-plots a point at coordinates (x, y) in the
     * current graph frame. The colour of the point is black.
     * @see GraphFrame
     *
     * @param x    the x-coordinate in the current graph frame coordinates
     * @param y    the y-coordinate in the current graph frame coordinates
     */
 public static void point(double x, double y)
   {
      point(x, y, Color.black);
   }

   
   /** 
     * Draws a coloured line from the point (x1, y1) to the point (x2, y2)
     * in the current graph frame. The colour of the line is specified by the 
     * object c.
     * @see GraphFrame
     * 
     * @param x1   the x-coordinate of the starting point
     * @param y1   the y-coordinate of the starting point
     * @param x2   the x-coordinate of the end point
     * @param y2   the y-coordinate of the end point
     * @param c    a Color object
     */
    
 public static void line(double x1, double y1, double x2, double y2, Color c)
   {
      Line l = new Line(x1, y1, x2, y2, c);

      graphFrame.graphPanel.graphCanvas.addObject(l);
   }
   
   /** 
     * Draws a black line from the point (x1, y1) to the point (x2, y2)
     * in the current graph frame.
     * @see GraphFrame
     * 
     * @param x1   the x-coordinate of the starting point
     * @param y1   the y-coordinate of the starting point
     * @param x2   the x-coordinate of the end point
     * @param y2   the y-coordinate of the end point
     */
    
 public static void line(double x1, double y1, double x2, double y2)
   {
      line(x1, y1, x2, y2, Color.black);
   }



    /** 
     * Draws a line with endpoint (xend, yend) and color c 
     * to be connected 
     * to the endpoint of the line last drawn or plotted.
     * @see GraphFrame
     * 
     * @param  xend the x-coordinate of the end point of the line
     * @param  yend the y-coordinate of the end point of the line
     * @param  c  the color of the line to be drawn
     */

 public static void line(double xend, double yend, Color c)
   {
      Line l = graphFrame.graphPanel.graphCanvas.continuingLine();
      l.xend = xend; l.yend = yend; l.c = c;
      graphFrame.graphPanel.graphCanvas.addObject(l);
   }

 /** 
     * Draws a line with endpoint (xend, yend) 
     * to be connected 
     * to the endpoint of the line last drawn or plotted.
     * @see GraphFrame
     * 
     * @param  xend the x-coordinate of the end point of the line
     * @param  yend the y-coordinate of the end point of the line
     */
 public static void line(double xend, double yend)
   {
      Line l = graphFrame.graphPanel.graphCanvas.continuingLine();
      l.xend = xend; l.yend = yend;
      graphFrame.graphPanel.graphCanvas.addObject(l);
   }
   
   /**
     * Draws a graph of the function of a variable f between x = x1
     * and x = x2 with a coloured continuous line. The colour of the line is 
     * specified by c, the spacing in pixels between plotted points is
     * specified by pixspace.
     * @see Plottable
     * @see GraphFrame
     *
     * @param f       an instance of the Plottable interface, 
     * 			i.e. an instance of a class that implements Plottable
     * @param x1            the minimum x-value
     * @param x2            the maximum x-value
     * @param c       a Color object
     * @param pixspace	the spacing in pixels between plotted points
     */

 public static void functionPlot(Plottable f, double x1, double x2, Color c,
			   double pixspace)
   {
      int divs = (int) (graphFrame.graphPanel.graphCanvas.width/pixspace);
      point(x1, f.f(x1), c);
      for (int i=1; i<=divs; i++) line(x1 + i*(x2-x1)/divs, f.f(x1 + i*(x2-x1)/divs));
      line(x2, f.f(x2));
   }

 public static void functionPlot(Plottable f, double x1, double x2, double pixspace)
   {
      functionPlot(f, x1, x2, Color.black, pixspace);
   }

 public static void functionPlot(Plottable f,  Color c, double pixspace)
   {
      functionPlot(f, graphFrame.graphPanel.graphCanvas.left, 
			      graphFrame.graphPanel.graphCanvas.right, c, pixspace);
   }

 public static void functionPlot(Plottable f, double pixspace)
   {
      functionPlot(f, graphFrame.graphPanel.graphCanvas.left, 
			      graphFrame.graphPanel.graphCanvas.right, Color.black, pixspace);
   }

     public static void functionPlot(Plottable f, double x1, double x2, Color c)
   {
      functionPlot(f, x1, x2, c, 10);
   }

 public static void functionPlot(Plottable f, double x1, double x2)
   {
      functionPlot(f, x1, x2, Color.black, 10);
   }

 public static void functionPlot(Plottable f,  Color c)
   {
      functionPlot(f, graphFrame.graphPanel.graphCanvas.left, 
			      graphFrame.graphPanel.graphCanvas.right, c, 10);
   }

 public static void functionPlot(Plottable f)
   {
      functionPlot(f, graphFrame.graphPanel.graphCanvas.left, 
			      graphFrame.graphPanel.graphCanvas.right, Color.black, 10);
   }

   public static void parametricPlot(Plottable x, Plottable y, double low, double hi, 
			       Color c, int tdivs)
   {
      point(x.f(low), y.f(low), c);
      for (int i=1; i<=tdivs; i++) 
	 line(x.f(low + i*(hi-low)/tdivs),
	      y.f(low + i*(hi-low)/tdivs));
      line(x.f(hi), y.f(hi));
   }

   public static void parametricPlot(Plottable x, Plottable y, double low, double hi, 
			       int tdivs)
   {
      parametricPlot(x, y, low, hi, Color.black, tdivs);
   }

    public static void parametricPlot(Plottable x, Plottable y, Color c, int tdivs)
   {
      parametricPlot(x, y, 0, 1, c, tdivs);
   }

   public static void parametricPlot(Plottable x, Plottable y, int tdivs)
   {
      parametricPlot(x, y, 0, 1, Color.black, tdivs);
   }

 public static void parametricPlot(Plottable x, Plottable y, double low, double hi, 
			    Color c)
   {
      parametricPlot(x, y, low, hi, c, 50);
   }
   
   public static void parametricPlot(Plottable x, Plottable y, double low, double hi)
   {
      parametricPlot(x, y, low, hi, Color.black, 50);
   }
   
   public static void parametricPlot(Plottable x, Plottable y, Color c)
   {
      parametricPlot(x, y, 0, 1, c, 50);
   }
   
   public static void parametricPlot(Plottable x, Plottable y)
   {
      parametricPlot(x, y, 0, 1, Color.black, 50);
   }
   
/**
      * Draws a coloured step plot using the specified array.
      *
      * @param xs       the <code>double</code> array containing the values to be
      *                 step plotted.
      * @param x1       the minimum x value of the graph
      * @param x2       the maximum x value of the graph
      * @param c       a <code>Color</code> object
      */
       public static void stepPlot(double[] xs, double x1, double x2, Color c)
     {
        point(x1, xs[0], c);
        for (int i=1; i<xs.length; i++)
        {
   	 double x = x1 + i*(x2-x1)/xs.length;
	 line(x, xs[i-1]);
	 line(x, xs[i]);
        }

        line(x2, xs[xs.length-1]);
     }

       public static void stepPlot(double[] xs, double x1, double x2)
     {
	 stepPlot(xs, x1, x2, Color.black);
     }

       public static void stepPlot(double[] xs, Color c)
     {
        stepPlot(xs, graphFrame.graphPanel.graphCanvas.left,
	              graphFrame.graphPanel.graphCanvas.right, c);
     }

       public static void stepPlot(double[] xs)
     {
        stepPlot(xs, graphFrame.graphPanel.graphCanvas.left,
	              graphFrame.graphPanel.graphCanvas.right, Color.black);
     }
   
 /**
      * Plots the graph of values stored in an array, with each value 
      * equally spaced along the x-axis of the graph. The values are 
      * represented as a continuous coloured line. 
      *
      * @param v            the <code>double</code> array
      * @param x1           the minimum x value of the graph
      * @param x2           the maximum x value of the graph
      * @param c            a <code>Color</code> object
      */
    public static void linePlot(double[] v, double x1, double x2, Color c)
     {
        point(x1, v[0], c);
        for (int i=1; i<v.length; i++) 
	   line(x1 + i*(x2-x1)/(v.length-1), v[i]);
     }
   
 /**
      * Plots the graph of values stored in an array, with each value 
      * equally spaced along the x-axis of the graph. The values are 
      * represented as a continuous black line. 
      *
      * @param v            the <code>double</code> array
      * @param x1           the minimum x value of the graph
      * @param x2           the maximum x value of the graph            
      */
  public static void linePlot(double[] v, double x1, double x2)
     {
        linePlot(v, x1, x2, Color.black);
     }
   
 /**
      * Plots the graph of values stored in an array, with each value 
      * equally spaced along the x-axis of the graph. The values are 
      * represented as a coloured continuous line. 
      * @param v            the <code>double</code> array
      * @param c            a <code>Color</code> object
      */
  public static void linePlot(double[] v, Color c)
     {
	linePlot(v, graphFrame.graphPanel.graphCanvas.left, graphFrame.graphPanel.graphCanvas.right, c);
     }
   
 /**
      * Plots the graph of values stored in an array, with each value 
      * equally spaced along the x-axis of the graph. The values are 
      * represented as a continuous black line. 
      *
      * @param v            the <code>double</code> array
      */
 public static void linePlot(double[] v)
     {
        linePlot(v, graphFrame.graphPanel.graphCanvas.left, graphFrame.graphPanel.graphCanvas.right, Color.black);
     }

}
