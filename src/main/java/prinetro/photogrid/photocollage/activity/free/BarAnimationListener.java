/*
 * Animator listener for the bottom-bar animation, where the target value sets the mode: a target
 * of 0 leaves layout mode and any other target enters it. At the end it swaps which of
 * contentContainer and scrollView is visible and clears isAnimating.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BarAnimationListener extends AnimatorListenerAdapter {
    final PCPTemplateFreeCollageActivityNew activity;
    final float target;
    
    BarAnimationListener(PCPTemplateFreeCollageActivityNew activity, float target) {
        super();
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (target == 0.0f) {
            // With target 0, contentContainer loses all its views, overlays are reset and the
            // scroll view is shown again.
            activity.contentContainer.removeAllViews();
            activity.resetOverlays();
            activity.scrollView.setVisibility(View.VISIBLE);
        } else {
            activity.contentContainer.setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.INVISIBLE);
        }
        activity.isAnimating = false;
        // layoutMode follows the target, e.g. target 0 gives false and target 120 gives true.
        activity.layoutMode = (target != 0.0f);
    }
    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // 判断当前为编辑模式，还是取消编辑模式，显示一些内容
        boolean up = true;
        // When leaving, the scroll view is shown as the animation starts rather than at its end,
        // so it is already visible while the bar moves.
        if (target == 0.0f) {
            up = false;
            activity.scrollView.setVisibility(View.VISIBLE);
        }
    }
}
