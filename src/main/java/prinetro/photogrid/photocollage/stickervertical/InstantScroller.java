/*
 * Scroller that uses the ease-out quintic curve by default and can be switched so that every
 * scroll jumps straight to its target.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class InstantScroller extends Scroller {
    private static final Interpolator INTERPOLATOR = new EaseOutQuintInterpolator();
    /**
     * When true, startScroll replaces the requested duration with zero, so the next
     * computeScrollOffset already lands on the final position.
     */
    public boolean instantMode;

    public InstantScroller(Context context) {
        this(context, INTERPOLATOR);
    }

    public InstantScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setInstant(boolean instant) {
        this.instantMode = instant;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if(this.instantMode) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }

    }
}
