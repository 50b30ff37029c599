/*
 * Click handler that calls the adjust listener's onConfirm. ViewAdjustBar sets it on its confirm
 * view in init and then replaces it there with FinishClickListener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ViewAdjustBar adjustBar;

    ConfirmClickListener(ViewAdjustBar viewAdjustBar) {
        this.adjustBar = viewAdjustBar;
    }

    @Override
    public void onClick(View view) {
        // With no adjust listener set, the click does nothing.
        ViewAdjustBar.AdjustListener listener = adjustBar.adjustListener;
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
