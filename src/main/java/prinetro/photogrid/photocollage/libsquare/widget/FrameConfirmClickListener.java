/*
 * When clicked, removes the given frame bar from its parent ViewGroup and reports nothing else; a
 * bar with no parent is left as it is.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Takes the bar off the screen.
 */
class FrameConfirmClickListener implements View.OnClickListener {
    final PCPSquareFrameBarView bar;

    FrameConfirmClickListener(PCPSquareFrameBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }
}
