/*
 * Forwards a click to the edit bar's sizeEditListener.onCancel, read at click time; with no
 * listener set, the click does nothing.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

class CancelEditBarClickListener implements View.OnClickListener {
    final SquareEditBarView editBarView;

    CancelEditBarClickListener(SquareEditBarView editBarView) {
        this.editBarView = editBarView;
    }

    @Override
    public void onClick(View v) {
        if (editBarView.sizeEditListener != null) {
            editBarView.sizeEditListener.onCancel();
        }
    }
}
