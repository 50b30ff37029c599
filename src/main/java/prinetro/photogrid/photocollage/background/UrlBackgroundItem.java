/*
 * Background entry backed by one URL used for both the thumbnail and the full image. Both loads
 * centre-crop through Glide and override the size only when both dimensions are positive. They
 * then deliver to a target that draws only into an ImageView.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class UrlBackgroundItem extends BackgroundItem{
    private String url;

    public UrlBackgroundItem(String url) {
        this.url = url;
    }

    @Override
    public void loadThumbnail(View view, int width, int height, Bitmap bitmap) {
        // There is no null check on view, unlike in AssetBackgroundItem, so view.getContext()
        // needs a non-null view.
        RequestOptions options = new RequestOptions().centerCrop();
        if (width > 0 && height > 0) {
            options = (RequestOptions) options.override(width, height);
        }
        Glide.with(view.getContext()).load(url).apply(options).into(new DefaultImageTarget(this, view));
    }
    @Override
    public void loadFullImage(View view, int width, int height, Bitmap bitmap) {
        RequestOptions options = new RequestOptions().centerCrop();
        if (width > 0 && height > 0) {
            options = (RequestOptions) options.override(width, height);
        }
        // The full image reuses the thumbnail's URL, with SelectedImageTarget in place of
        // DefaultImageTarget.
        Glide.with(view.getContext()).load(url).apply(options).into(new SelectedImageTarget(this, view));
    }

    /**
     * A new URL affects only loads started after this call.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
