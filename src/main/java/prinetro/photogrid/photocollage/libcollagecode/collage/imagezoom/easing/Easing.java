package prinetro.photogrid.photocollage.libcollagecode.collage.imagezoom.easing;

/**
 * An easing function implementation.
 * <p/>
 * Please note that <code>t</code>, <code>b</code>, <code>c</code> and
 * <code>d</code> has the same meaning for all easing functions.
 */
public interface Easing {

    /**
     * The easing function
     * 
     * @param t
     *            current time
     * @param b
     *            beginning value
     * @param c
     *            change in value
     * @param d
     *            duration
     * @return the new value at time <code>t</code>
     */
    public double ease(double t, double b, double c, double d);
}
