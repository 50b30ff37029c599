/*
 * Pans an ImageViewTouchBase by an eased offset over a fixed time, reposting itself on the view's
 * handler until the time is up. Each run computes the total eased offset since startTime and pans
 * only the part not yet applied, which lastX and lastY remember. When the time ends it asks the
 * view for a centering correction and scrolls by it.
 */
package prinetro.photogrid.photocollage.libpattern.widget.imagezoom;

import android.graphics.RectF;

import prinetro.photogrid.photocollage.view.imagezoom.ImageViewTouchBase;

/**
 * 实现滚动动画效果
 */

class ScrollAnimation implements Runnable {

    final ImageViewTouchBase view;
    final double duration;
    final long startTime;
    final double targetX, targetY;
    double lastX;
    double lastY;

    ScrollAnimation(
            ImageViewTouchBase imageViewTouch,
            double durationMs,
            long startTimeMs,
            double dx,
            double dy
    ) {
        view = imageViewTouch;
        duration = durationMs;
        startTime = startTimeMs;
        targetX = dx;
        targetY = dy;
        lastX = 0L;
        lastY = 0L;
    }

    /**
     * 当前滚动的offset
     */
    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so the last run eases to exactly targetX and
        // targetY.
        double currentMs = Math.min(duration, (double) (now - startTime));

        double x = view.easing.ease(currentMs, 0L, targetX, duration);
        double y = view.easing.ease(currentMs, 0L, targetY, duration);

        view.panBy(x - lastX, y
                - lastY);

        lastX = x;
        lastY = y;

        if (currentMs < duration) {
            view.handler.post(this);
        } else {
            RectF bounds = view.getCenter(true, true);

            // A zero correction means the image already sits in place, so no extra scroll is made.
            if( 0 != bounds.left || 0 != bounds.top ){
                view.scrollBy(bounds.left, bounds.top);
            }
        }
    }
}
