/*
 * Maps animation progress to a quintic ease-out curve that starts fast and settles slowly.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // Shifting t into the range -1 to 0 gives, for t = 0.5, (-0.5)^5 + 1 = 0.96875.
        --t;
        return t * t * t * t * t + 1.0F;
    }
}
