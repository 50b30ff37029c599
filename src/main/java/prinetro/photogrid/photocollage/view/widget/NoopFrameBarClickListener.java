/*
 * Click handler for the frame bar whose onClick does nothing; the bar sets it on its top button.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

class NoopFrameBarClickListener implements View.OnClickListener {
    final SquareFrameBarView frameBarView;

    NoopFrameBarClickListener(SquareFrameBarView frameBarView) {
        this.frameBarView = frameBarView;
    }

    @Override
    public void onClick(View v) {
    }
}
