/*
 * Per-frame update for the bar animation that re-anchors the sticker panel in its RelativeLayout,
 * based on how far the animated value has moved.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;

class LayoutAnimationUpdateListener implements
ValueAnimator.AnimatorUpdateListener {
    final float offset;
    final PCPTemplateFreeCollageActivityNew activity;
    
    LayoutAnimationUpdateListener(PCPTemplateFreeCollageActivityNew activity, float offset) {
        this.offset = offset;
        this.activity = activity;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) activity.stickerPanel
                .getLayoutParams();
        // The threshold is barHeight minus offset. With barHeight 300 and offset 50, a value of
        // 200 takes the first branch and 260 takes the second.
        if ((Float) animation.getAnimatedValue() < (activity.barHeight - offset)) {
            // Below the threshold, the panel sits above cc and is aligned to the parent top.
            param.addRule(RelativeLayout.ABOVE,
                    R.id.cc);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            // Passing 0 removes ALIGN_PARENT_TOP, and then the panel is anchored above i5 and
            // below a01.
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            param.addRule(RelativeLayout.ABOVE,
                    R.id.i5);
            param.addRule(RelativeLayout.BELOW,
                    R.id.a01);
        }
        // Setting the params again makes the changed rules take effect.
        activity.stickerPanel.setLayoutParams(param);
    }
}
