package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.view.View;

/**
 * Asks the listener to put the background back as it was.
 */
class BgThirdClickListener implements View.OnClickListener {
    final ViewbgBar bgBar;

    BgThirdClickListener(ViewbgBar bgBar) {
        this.bgBar = bgBar;
    }

    @Override
    public void onClick(View view) {
        if (bgBar.listener != null) {
            bgBar.listener.onReset();
        }
    }
}
