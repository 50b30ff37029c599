package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.view.View;

/**
 * Keeps the chosen filter and closes the filter toolbar through its listener.
 */
class CheckClickListener implements View.OnClickListener {
    final SquareUILidowFilterView toolbar;

    CheckClickListener(SquareUILidowFilterView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        if (toolbar.listener != null) {
            toolbar.listener.onClose();
        }
    }
}
