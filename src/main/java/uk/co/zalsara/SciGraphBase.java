/*
 * Holds the static state shared by the text and graph windows and the hooks an applet host calls.
 * init marks applet mode and starts a MainThread on this object, while quit stops that thread,
 * disposes of both frames and ends the JVM only outside an applet.
 */
package uk.co.zalsara;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Graphics;

/**
 * Library to enable novice programmers to solve simple science and
 * engineering problems using Java.
 */

abstract class SciGraphBase extends Applet
{
   static boolean isApplet = false;
   static MainThread thread;
   static TextFrame textFrame;
   static GraphFrame graphFrame;
   /**
    * Stays null until the Input button stores a new object here, which ends the polling loop in
    * readln.
    */
   static Object lock = null;
   static String input = "";

   public abstract void main();
   
   public void init()
   {
      isApplet = true;
      
      thread = new MainThread(this);
      thread.start();
   }
   
   public void destroy()
   {
      quit();
   }
   
   public void paint(Graphics g)
   {
      g.drawString("Running...", 10, 10);
   }

   static void about(Frame frame)
   {
      AboutDialog about = new AboutDialog(frame);
      about.show();
   }

   static void quit()
   {
      if (isApplet && thread.isAlive()) thread.stop();

      if (textFrame!=null) {textFrame.hide(); textFrame.dispose();
      textFrame = null;}
      if (graphFrame!=null) {graphFrame.hide(); graphFrame.dispose();
      graphFrame = null;}
      
      if (isApplet==false) System.exit(0);
   }

}
