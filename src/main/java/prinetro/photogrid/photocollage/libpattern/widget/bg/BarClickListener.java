package prinetro.photogrid.photocollage.libpattern.widget.bg;

import android.view.View;

/**
 * Closes the bar through its listener; does nothing while no listener is set.
 */
class BarClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    BarClickListener(ViewbgBar viewbgBar) {
        this.bar = viewbgBar;
    }

    @Override
    public void onClick(View view) {
        if (bar.bgClickListener != null) {
            bar.bgClickListener.onClose();
        }
    }
}
