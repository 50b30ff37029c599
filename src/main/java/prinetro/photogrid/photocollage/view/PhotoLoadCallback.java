package prinetro.photogrid.photocollage.view;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.baselib.core.image.PhotoCacheManager;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

/**
 * Puts a thumbnail that finished loading into its cell, unless the cell shows another photo by
 * then.
 */
class PhotoLoadCallback implements PhotoCacheManager.OnPhotoLoadListener {
    final PhotoItemView2 view;

    PhotoLoadCallback(PhotoItemView2 view) {
        this.view = view;
    }

    @Override
    public void onPhotoLoaded(BMImageMediaItem item, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled() && item.getId() != null && item.getId().equals(view.imageView.getTag())) {
            view.imageView.setImageBitmap(bitmap);
        }
    }
}
