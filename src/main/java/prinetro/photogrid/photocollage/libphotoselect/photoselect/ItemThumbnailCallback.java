package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.baselib.core.image.PhotoCacheManager;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

/**
 * Puts a thumbnail that finished loading into its cell, unless the cell shows another photo by
 * then.
 */
class ItemThumbnailCallback implements PhotoCacheManager.OnPhotoLoadListener {
    final LibPhotoItemView2 view;

    ItemThumbnailCallback(LibPhotoItemView2 view) {
        this.view = view;
    }

    @Override
    public void onPhotoLoaded(BMImageMediaItem item, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled() && item.getImageKey().equals(view.imageView.getTag())) {
            view.imageView.setImageBitmap(bitmap);
        }
    }
}
