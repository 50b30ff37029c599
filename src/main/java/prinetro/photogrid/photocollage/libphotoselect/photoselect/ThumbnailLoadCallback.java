/*
 * Fills one ad-cell photo slot when the photo cache reports a loaded thumbnail; the slot's
 * ImageView is fixed when the callback is made.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.baselib.core.image.PhotoCacheManager;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

/**
 * Puts a thumbnail that finished loading into an ad cell's photo slot.
 */
class ThumbnailLoadCallback implements PhotoCacheManager.OnPhotoLoadListener {
    final LibPhotoGalleryAdapter adapter;
    final ImageView imageView;

    ThumbnailLoadCallback(LibPhotoGalleryAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onPhotoLoaded(BMImageMediaItem item, Bitmap bitmap) {
        // A null or recycled bitmap is skipped, leaving the slot's current picture in place, since
        // a recycled bitmap cannot be drawn.
        if (bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
