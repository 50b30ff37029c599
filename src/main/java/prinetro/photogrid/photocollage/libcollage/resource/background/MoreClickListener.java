/*
 * Click handler that calls onOpen on the background bar's listener, read at each click; with no
 * listener set the click is ignored.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.view.View;

/**
 * Asks the listener for more backgrounds.
 */
class MoreClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    MoreClickListener(ViewbgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        if (bar.bgClickListener != null) {
            bar.bgClickListener.onOpen();
        }
    }
}
