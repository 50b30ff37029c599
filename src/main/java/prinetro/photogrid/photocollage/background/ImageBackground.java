/*
 * Background item backed by pictures. The thumbnail loads imageUrl with Glide as a bitmap into
 * BitmapBackgroundTarget. The full image loads assetPath from the app's assets into
 * TiledBitmapTarget, which tiles it across the view. Both methods ignore their size and bitmap
 * arguments.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import prinetro.photogrid.photocollage.markers.BackgroundMarker;

public class ImageBackground extends BackgroundItem implements BackgroundMarker {

    private String assetPath;
    private String imageUrl;

    @Override
    public void loadThumbnail(View view, int i, int i2, Bitmap bitmap) {
        // Nothing is loaded when the view is null or the URL is empty.
        if (view != null && !TextUtils.isEmpty(this.imageUrl)) {
            RequestBuilder<Bitmap> builder = Glide.with(view.getContext()).asBitmap();
            // Each call creates a new target that holds the view, so the result lands on whichever
            // view was passed to this call.
            builder.load(this.imageUrl);
            builder.into(new BitmapBackgroundTarget(this, view));
        }
    }

    @Override
    public void loadFullImage(View view, int i, int i2, Bitmap bitmap) {
        if (view != null && !TextUtils.isEmpty(this.assetPath)) {
            RequestBuilder<Bitmap> builder = Glide.with(view.getContext()).asBitmap();
            builder.load("file:///android_asset/" + this.assetPath);
            builder.into(new TiledBitmapTarget(this, view));
        }
    }

    public ImageBackground(String assetPath, String imageUrl) {
        this.assetPath = assetPath;
        this.imageUrl = imageUrl;
    }

    public String getAssetPath() {
        return this.assetPath;
    }
}
