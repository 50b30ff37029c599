/*
 * Zooms an ImageViewTouchBase linearly about a fixed point, reposting itself on the view's handler
 * until the duration has passed. Each run sets an absolute scale, so a late frame skips ahead
 * instead of accumulating error.
 */
package prinetro.photogrid.photocollage.libpattern.widget.imagezoom;

import prinetro.photogrid.photocollage.view.imagezoom.ImageViewTouchBase;

class ZoomAnimation implements Runnable {

    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float centerX, centerY;
    final float startScale;
    final float scaleRate;

    ZoomAnimation(
            ImageViewTouchBase imageViewTouch,
            float durationMs,
            long startTimeMs,
            float startScale,
            float scaleRate,
            float centerX,
            float centerY
    ) {
        view = imageViewTouch;
        duration = durationMs;
        startTime = startTimeMs;
        this.startScale = startScale;
        this.scaleRate = scaleRate;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * 按经过的时间线性缩放
     */
    @Override
    public void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(duration, (float) (now - startTime));

        // With elapsed capped at the duration, the final scale is startScale + scaleRate ×
        // duration; e.g. startScale 1, scaleRate 0.002 and 500 ms end at scale 2.
        float target = startScale + scaleRate*currentMs;

        view.zoomTo( target, centerX, centerY );

        if (currentMs < duration) {
            view.handler.post(this);
        }
    }
}
