package uk.co.zalsara;

/**
 * Plottable is the interface that a function implements so that SciGraph can
 * plot it.
 *
 * @see SciGraph#functionPlot(Plottable)
 * @see SciGraph#parametricPlot(Plottable,Plottable)
 */

public interface Plottable
{
    /**
     * Returns the value of the function at x.
     *
     * @param x   the value of the variable
     * @return    the value of the function, plotted as y
     */
    double f(double x);
}
