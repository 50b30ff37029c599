/*
 * Sends a tap on the big ad cell to the adapter's shared ad view, which opens the promotion's
 * store page.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

class BigAdClickListener implements View.OnClickListener {
    final LibPhotoGalleryAdapter adapter;

    BigAdClickListener(LibPhotoGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.getAdView().handleClick();
    }
}
