/*
 * Receives each sticker bitmap loaded for StickerActionListener and adds it to the collage view,
 * or shows a toast when loading fails.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

class StickerImageLoadCallback implements BMWBImageRes.BitmapCallback {

    final StickerActionListener stickerListener;

    StickerImageLoadCallback(StickerActionListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Override
    public void onBitmapLoaded(Bitmap resultBitmap) {
        PCPCollageActivity activity = this.stickerListener.activity;
        // The bitmap is dropped without notice unless labelTextView exists and getSfcView_faces
        // returns non-null.
        if (activity.labelTextView != null && activity.collageViewNew.getSfcView_faces() != null) {
            this.stickerListener.activity.collageViewNew.addSticker(resultBitmap);
        }
    }

    @Override
    public void onLoadFailed() {
        Toast.makeText(this.stickerListener.activity,
                "Resource Load faile !", Toast.LENGTH_LONG).show();
    }
}
