/*
 * Forwards a tap on whatever view it is set on to the toolbar's listener as onClose, reading that
 * listener at tap time.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.view.View;

/**
 * Closes the filter toolbar through its listener.
 */
class CloseClickListener implements View.OnClickListener {
    final SquareUILidowFilterView toolbar;

    CloseClickListener(SquareUILidowFilterView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the toolbar, the tap does nothing.
        if (toolbar.listener != null) {
            toolbar.listener.onClose();
        }
    }
}
