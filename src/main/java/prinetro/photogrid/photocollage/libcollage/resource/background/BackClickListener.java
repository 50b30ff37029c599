/*
 * Click handler that calls onClose on the background bar's listener, read at each click; with no
 * listener set the click is ignored.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.view.View;

/**
 * Closes the background bar through its listener.
 */
class BackClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    BackClickListener(ViewbgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (bar.bgClickListener != null) {
            bar.bgClickListener.onClose();
        }
    }
}
