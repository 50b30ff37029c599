package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

/**
 * Photo slot 3 of the big ad cell: a tap picks its photo.
 */
class Photo3ClickListener implements View.OnClickListener {
    final LibPhotoGalleryAdapter adapter;
    final BMImageMediaItem item;

    Photo3ClickListener(LibPhotoGalleryAdapter adapter, BMImageMediaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onPhotoClick(item);
    }
}
