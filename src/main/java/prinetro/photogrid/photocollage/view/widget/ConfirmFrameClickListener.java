/*
 * Forwards a click to the frame bar's frameListener.onConfirm, looked up at click time; with no
 * listener set, the click does nothing.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

class ConfirmFrameClickListener implements View.OnClickListener {
    final SquareFrameBarView frameBarView;

    ConfirmFrameClickListener(SquareFrameBarView frameBarView) {
        this.frameBarView = frameBarView;
    }

    @Override
    public void onClick(View v) {
        if (frameBarView.frameListener != null) {
            frameBarView.frameListener.onConfirm();
        }
    }
}
