/*
 * Image-load callback for a sticker's icon. A loaded bitmap is set on the target ImageView. A
 * failure shows a long toast with a fixed string resource, built with the sticker's context.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.onlineImage.loader.OnImageLoadListener;

class StickerIconLoadCallback implements OnImageLoadListener {
    final StickerItem sticker;
    final ImageView imageView;

    StickerIconLoadCallback(StickerItem stickerItem, ImageView imageView) {
        this.sticker = stickerItem;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap result) {
        this.imageView.setImageBitmap (result);
    }

    @Override
    public void onImageLoadFailed(Exception e) {
        // The exception itself is neither shown nor logged; the user sees only the fixed message.
        Toast.makeText(this.sticker.context, this.sticker.context.getString(R.string.j3), Toast.LENGTH_LONG).show();
    }
}
