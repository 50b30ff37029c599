/*
 * Animation listener that does nothing until its animation ends. It then writes the owner's
 * pageBarMargin into the held layout params as the left margin and applies them to the owner's
 * page bar. Start and repeat events are ignored.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

class StickerBarHideAnimationListener implements Animation.AnimationListener {
    final StickerNewBarView owner;
    final RelativeLayout.LayoutParams layoutParams;

    StickerBarHideAnimationListener(StickerNewBarView stickerNewBarView, RelativeLayout.LayoutParams layoutParams) {
        this.owner = stickerNewBarView;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.layoutParams.leftMargin = owner.pageBarMargin;
        // The params are set on the view again so that it relayouts with the changed margin.
        this.owner.pageBar.setLayoutParams(this.layoutParams);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
