/*
 * Sends a tap on the small ad cell to the adapter's shared ad view, which opens the promotion's
 * store page.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

class SmallAdClickListener implements View.OnClickListener {
    final LibPhotoGalleryAdapter adapter;

    SmallAdClickListener(LibPhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.getAdView().handleClick();
    }
}
