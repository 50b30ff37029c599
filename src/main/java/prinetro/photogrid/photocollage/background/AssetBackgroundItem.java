package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import prinetro.photogrid.photocollage.action.ActionCallback;

public class AssetBackgroundItem extends BackgroundItem implements ActionCallback {
    private String fullImagePath;
    private String thumbnailPath;

    /** Both paths are relative to the app's assets. */
    public AssetBackgroundItem(String fullImagePath, String thumbnailPath) {
        this.fullImagePath = fullImagePath;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public void loadThumbnail(View view, int width, int height, Bitmap bitmap) {

        // A null view or an empty path skips the request entirely, so nothing is drawn and no
        // target is created.
        if (view != null && !TextUtils.isEmpty(thumbnailPath)) {
            RequestOptions options = new RequestOptions().centerCrop();
            // The size override applies only when both sizes are positive; a call with width 120
            // and height 0 gets no override.
            if (width > 0 && height > 0) {
                options = (RequestOptions) options.override(width, height);
            }
            Glide.with(view.getContext()).load("file:///android_asset/" + thumbnailPath).apply(options).into(new ViewDrawableTarget(this, view));
        }
    }

    @Override
    public void loadFullImage(View view, int width, int height, Bitmap bitmap) {

        // Same guard as the thumbnail load; only the target differs.
        if (view != null && !TextUtils.isEmpty(fullImagePath)) {
            RequestOptions options = new RequestOptions().centerCrop();
            if (width > 0 && height > 0) {
                options = (RequestOptions) options.override(width, height);
            }
            Glide.with(view.getContext()).load("file:///android_asset/" + fullImagePath).apply(options).into(new FallbackBackgroundTarget(this, view));
        }
    }


    public String getFullImagePath() {
        return fullImagePath;
    }
}
