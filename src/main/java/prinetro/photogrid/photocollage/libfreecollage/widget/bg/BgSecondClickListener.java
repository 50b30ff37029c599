/*
 * On a click, asks the bar's listener to dismiss the panel, and does nothing while no listener is
 * set.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.view.View;

/**
 * Closes the panel through its listener.
 */
class BgSecondClickListener implements View.OnClickListener {
    final ViewbgBar bgBar;

    BgSecondClickListener(ViewbgBar bgBar) {
        this.bgBar = bgBar;
    }

    @Override
    public void onClick(View view) {
        if (bgBar.listener != null) {
            bgBar.listener.onDismiss();
        }
    }
}
