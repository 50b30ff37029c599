/*
 * A Glide listener for the rating dialog's GIF preview that observes the result but never takes it
 * over. Returning false from onResourceReady lets Glide put the GIF into the view itself, and
 * false from onLoadFailed keeps Glide's normal failure handling.
 */
package prinetro.photogrid.photocollage.rate;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class RateImageListener implements RequestListener<GifDrawable> {
    final RateDialogFragment dialog;

    RateImageListener(RateDialogFragment rateDialogFragment) {
        this.dialog = rateDialogFragment;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }
}
