/*
 * Passes each click to the ViewbgBar's listener as onCloseClick. The listener is read at click
 * time, so one set later is used, and a click does nothing while it is null.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.view.View;

/**
 * Closes the panel through its listener.
 */
class ShopIconClickListener implements View.OnClickListener {
    final ViewbgBar viewbgBar;

    ShopIconClickListener(ViewbgBar viewbgBar) {
        this.viewbgBar = viewbgBar;
    }

    @Override
    public void onClick(View view) {
        if (viewbgBar.listener != null) {
            viewbgBar.listener.onCloseClick();
        }
    }
}
