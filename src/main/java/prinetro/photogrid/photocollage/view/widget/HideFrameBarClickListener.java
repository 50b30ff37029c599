/*
 * Hides the frame bar with INVISIBLE, which keeps its layout space, but only while a frameListener
 * is set; the listener itself is never called.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

class HideFrameBarClickListener implements View.OnClickListener {
    final SquareFrameBarView frameBarView;

    HideFrameBarClickListener(SquareFrameBarView frameBarView) {
        this.frameBarView = frameBarView;
    }

    @Override
    public void onClick(View v) {
        if (frameBarView.frameListener != null) {
            frameBarView.setVisibility(View.INVISIBLE);
        }
    }
}
