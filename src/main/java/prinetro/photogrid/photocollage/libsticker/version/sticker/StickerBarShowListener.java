/*
 * Animation listener that makes the bar's animView VISIBLE only when the animation ends. The start
 * and repeat callbacks do nothing, so visibility changes at that single point.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.View;
import android.view.animation.Animation;

class StickerBarShowListener implements Animation.AnimationListener {
    final StickerNewBarView bar;

    StickerBarShowListener(StickerNewBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.bar.animView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
