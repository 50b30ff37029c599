/*
 * Receives the result of an online image load for a sticker item. A loaded bitmap goes into the
 * target view when there is one, and a failed load shows a long toast.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.onlineImage.loader.OnImageLoadListener;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

class ImageLoadCallback implements OnImageLoadListener {
    final StickerItem item;
    final ImageView imageView;

    ImageLoadCallback(StickerItem stickerItem, ImageView imageView) {
        this.item = stickerItem;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        if (this.imageView != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onImageLoadFailed(Exception exception) {
        // The toast text is read through item.context, so that context must be set before a load
        // can fail; the exception itself is neither shown nor logged.
        Toast.makeText(this.item.context, this.item.context.getString(R.string.j3), Toast.LENGTH_LONG).show();
    }
}
