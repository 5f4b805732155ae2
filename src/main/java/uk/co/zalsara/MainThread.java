package uk.co.zalsara;

/**
 * The thread that runs the program's <code>main()</code> when SciGraph runs
 * as an applet.
 */

class MainThread extends Thread
{
    private SciGraphBase program;

    MainThread(SciGraphBase program)
    {
	this.program = program;
    }
    
    public void run()
    {
	program.main();
    }
}
