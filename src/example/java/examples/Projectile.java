package examples;

import java.awt.Color;

import uk.co.zalsara.Plottable;
import uk.co.zalsara.SciGraph;

/**
 * A novice's SciGraph program: asks for a launch speed, prints how long a
 * ball thrown straight up flies and how high it goes, and draws its height
 * against time.
 *
 * Standalone: java examples.Projectile
 * As an applet, with init() called as a browser would: java examples.Projectile applet
 */
public class Projectile extends SciGraph
{
    static final double G = 9.81;

    /** the height of the ball at time t */
    static class Height implements Plottable
    {
        double speed;

        Height(double speed)
        {
            this.speed = speed;
        }

        public double f(double t)
        {
            return speed * t - G * t * t / 2;
        }
    }

    public void main()
    {
        showText(60, 16);
        println("A ball is thrown straight up.");
        double speed = 0;
        while (speed <= 0)
        {
            println("Type its launch speed in m/s and press Input:");
            try
            {
                speed = Double.parseDouble(readln().trim());
            }
            catch (NumberFormatException e)
            {
                println("That is not a number.");
            }
        }
        double flight = 2 * speed / G;
        double peak = speed * speed / (2 * G);
        println("Time of flight:  " + stringOf(flight, 6) + " s");
        println("Greatest height: " + stringOf(peak, 6) + " m");

        showGraph(0, flight, -peak / 10, peak * 1.1);
        line(0, 0, flight, 0, Color.green);
        functionPlot(new Height(speed), 0, flight, Color.red, 5);
        double[] each = new double[(int) Math.ceil(flight) + 1];
        for (int i = 0; i < each.length; i++)
            each[i] = new Height(speed).f(flight * i / (each.length - 1));
        stepPlot(each, 0, flight, Color.blue);
        point(flight / 2, peak, Color.black);
        line(flight / 2, 0);
        println("Red: height against time; blue: height at whole steps.");
    }

    public static void main(String[] args)
    {
        Projectile program = new Projectile();
        if (args.length > 0 && args[0].equals("applet"))
            program.init();
        else
            program.main();
    }
}
