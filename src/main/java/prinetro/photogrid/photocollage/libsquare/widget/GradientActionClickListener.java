/*
 * When clicked, sends the gradient at the bar's selected index in its manager's list to the
 * listener, with whatever current angle that gradient now carries. Nothing happens when no
 * listener is set.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

/**
 * Hands the picked gradient, as turned, to the listener.
 */
class GradientActionClickListener implements View.OnClickListener {
    final PCPGradientBarView bar;

    GradientActionClickListener(PCPGradientBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onGradientChanged(bar.gradientManager.getResList().get(bar.selectedIndex));
        }
    }
}
