/*
 * Receives the full image loaded by UrlBackgroundItem.loadFullImage; it sets the drawable on an
 * ImageView and ignores any other kind of view.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class SelectedImageTarget extends SimpleTarget<Drawable> {
    final UrlBackgroundItem owner;
    final View view;

    SelectedImageTarget(UrlBackgroundItem ins, View view) {
        this.owner = ins;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawableObj, @Nullable Transition<? super Drawable> transition) {
        View view = this.view;
        // Behaviour matches DefaultImageTarget; only the loading call that creates it differs.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawableObj);
        }
    }
}
