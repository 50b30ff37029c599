/*
 * Forwards a click in the background list to the owning CollageBackgroundView's selection
 * listener, passing the clicked adapter item and its position.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background;

import android.view.View;
import android.widget.AdapterView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    final CollageBackgroundView owner;

    BackgroundItemClickListener(CollageBackgroundView collageBackgroundView) {
        this.owner = collageBackgroundView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        // Nothing happens while no listener is set, or after release has cleared the owner's
        // adapter.
        if (this.owner.backgroundSelectListener != null && this.owner.adapter != null) {
            this.owner.backgroundSelectListener.onBackgroundSelected((BMWBRes) this.owner.adapter.getItem(n), n);
        }
    }
}
