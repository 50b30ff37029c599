/*
 * Sets the selected gradient's current angle back to its original angle, which also sets its
 * orientation back, and then calls the listener's onReset. The gradient is reset even when no
 * listener is set.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

import prinetro.photogrid.photocollage.libsquare.manager.gradient.GradientRes;

/**
 * Turns the picked gradient back to its own direction and tells the listener.
 */
class GradientResetClickListener implements View.OnClickListener {
    final PCPGradientBarView bar;

    GradientResetClickListener(PCPGradientBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        GradientRes res = (GradientRes) bar.gradientManager.getResList().get(bar.selectedIndex);
        // setCurrentValue rounds to the nearest 45 degrees and picks that orientation, so passing
        // the original angle gives back the orientation the gradient was made with.
        res.setCurrentValue(res.getOriginalValue());
        if (bar.listener != null) {
            bar.listener.onReset();
        }
    }
}
