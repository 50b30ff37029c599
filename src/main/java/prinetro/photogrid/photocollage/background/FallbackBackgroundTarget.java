/*
 * Receives the full image loaded by AssetBackgroundItem.loadFullImage and puts it into the view,
 * which need not be an ImageView.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class FallbackBackgroundTarget extends SimpleTarget<Drawable> {
    final AssetBackgroundItem owner;
    final View view;

    FallbackBackgroundTarget(AssetBackgroundItem ins, View view) {
        this.owner = ins;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawableObj, @Nullable Transition<? super Drawable> transition) {
        View view = this.view;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawableObj);
        } else {
            // Any other view gets the drawable as its background, replacing the previous one and
            // drawn over the view's bounds.
            view.setBackground(drawableObj);
        }
    }
}
