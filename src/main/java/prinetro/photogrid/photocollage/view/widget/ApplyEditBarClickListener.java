package prinetro.photogrid.photocollage.view.widget;

import android.view.View;

/**
 * Sends the click to sizeEditListener.onConfirm. Nothing happens while no listener is set.
 */
class ApplyEditBarClickListener implements View.OnClickListener {
    final SquareEditBarView editBarView;

    ApplyEditBarClickListener(SquareEditBarView editBarView) {
        this.editBarView = editBarView;
    }

    @Override
    public void onClick(View v) {
        if (editBarView.sizeEditListener != null) {
            editBarView.sizeEditListener.onConfirm();
        }
    }
}
