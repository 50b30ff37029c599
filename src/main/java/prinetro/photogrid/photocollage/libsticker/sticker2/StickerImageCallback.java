/*
 * Receives the result of loading a sticker image online. A loaded bitmap is shown in the bound
 * ImageView, and a failure shows a long toast instead. The toast text comes from a string resource
 * resolved through the sticker's own context, so the StickerItem must carry a context. The failure
 * exception itself is not used.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.onlineImage.loader.OnImageLoadListener;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

class StickerImageCallback implements OnImageLoadListener {
    final StickerItem sticker;
    final ImageView imageView;

    StickerImageCallback(StickerItem sticker, ImageView imageView) {
        this.sticker = sticker;
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onImageLoadFailed(Exception e) {
        Toast.makeText(sticker.context, sticker.context.getString(R.string.j3), Toast.LENGTH_LONG).show();
    }
}
