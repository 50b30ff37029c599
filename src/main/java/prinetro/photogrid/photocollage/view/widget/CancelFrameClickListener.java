/*
 * Forwards a click to the frame bar's frameListener.cancel, read at click time; with no listener
 * set, the click does nothing.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

class CancelFrameClickListener implements View.OnClickListener {
    final SquareFrameBarView frameBarView;

    CancelFrameClickListener(SquareFrameBarView frameBarView) {
        this.frameBarView = frameBarView;
    }

    @Override
    public void onClick(View v) {
        if (frameBarView.frameListener != null) {
            frameBarView.frameListener.cancel();
        }
    }
}
