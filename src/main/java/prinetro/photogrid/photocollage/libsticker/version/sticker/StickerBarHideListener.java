/*
 * Animation listener that makes the bar's animView INVISIBLE when the animation ends, so the view
 * keeps its layout space, unlike GONE. The start and repeat callbacks are empty.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.View;
import android.view.animation.Animation;

class StickerBarHideListener implements Animation.AnimationListener {
    final StickerNewBarView bar;

    StickerBarHideListener(StickerNewBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.bar.animView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
