/*
 * Animation listener that acts only when its animation ends. At that point it writes the owner's
 * groupBarMargin into the held layout params as the left margin and applies them to the owner's
 * group bar. Start and repeat events are ignored.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

class StickerBarShowAnimationListener implements Animation.AnimationListener {
    final StickerNewBarView owner;
    final RelativeLayout.LayoutParams layoutParams;

    StickerBarShowAnimationListener(StickerNewBarView stickerNewBarView, RelativeLayout.LayoutParams layoutParams) {
        this.owner = stickerNewBarView;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.layoutParams.leftMargin = owner.groupBarMargin;
        // The params are applied again so that the changed margin takes effect in layout.
        this.owner.groupBar.setLayoutParams(this.layoutParams);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
