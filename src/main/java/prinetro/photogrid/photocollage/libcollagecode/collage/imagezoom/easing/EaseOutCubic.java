package prinetro.photogrid.photocollage.libcollagecode.collage.imagezoom.easing;

/**
 * An easing function that performs a cubic ease-out
 * <p/>
 * t: current time, b: beginning value, c: change in value, d: duration t and d
 * can be in frames or seconds, milliseconds and so on
 */
public class EaseOutCubic implements Easing {
    @Override
    public double ease(double t, double b, double c, double d) {
        // Normalises t to 0..1 and shifts it to -1..0, so t=0 gives b and t=d gives b+c. At t=d/2,
        // t becomes -0.5 and the result is b + 0.875c.
        t /= d;
        t--;
        return c * (t * t * t + 1) + b;
    }
    
}
