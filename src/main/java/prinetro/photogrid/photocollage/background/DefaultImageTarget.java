/*
 * Receives a drawable loaded by UrlBackgroundItem.loadThumbnail and shows it only when the target
 * view is an ImageView; for any other view the result is dropped.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DefaultImageTarget extends SimpleTarget<Drawable> {
    final UrlBackgroundItem owner;
    final View view;

    DefaultImageTarget(UrlBackgroundItem ins, View view) {
        this.owner = ins;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawableObj, @Nullable Transition<? super Drawable> transition) {
        View view = this.view;
        // There is no background branch here, unlike the asset targets, so a URL item never paints
        // a plain View.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawableObj);
        }
    }
}
