/*
 * Glide target that puts a loaded bitmap onto a view. An ImageView receives the bitmap unchanged.
 * Any other view gets a new background bitmap of its own current size, filled white and then tiled
 * with the loaded bitmap. ImageBackground creates one of these for each thumbnail load.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapBackgroundTarget extends CustomTarget<Bitmap> {
    final ImageBackground owner;
    final View targetView;

    BitmapBackgroundTarget(ImageBackground imageBackground, View view) {
        this.owner = imageBackground;
        this.targetView = view;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // A recycled bitmap cannot be drawn, so a recycled result is ignored and the view keeps
        // what it had.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (this.targetView instanceof ImageView) {
                ((ImageView) this.targetView).setImageBitmap(bitmap);
            } else if (this.targetView.getWidth() > 0 && this.targetView.getHeight() > 0) {
                Bitmap createBitmap = Bitmap.createBitmap(this.targetView.getWidth(), this.targetView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                canvas.drawRect(new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight()), paint);
                // REPEAT on both axes starts the tile at the top-left corner. For example, a
                // 200x200 tile on a 1080x720 view repeats 5.4 times across and 3.6 times down, cut
                // off at the right and bottom edges.
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight()), paint);
                this.targetView.setBackground(new BitmapDrawable(this.targetView.getContext().getResources(), createBitmap));
            }
        }
    }

    /**
     * Nothing is undone here, so the view keeps showing the last bitmap or background after the
     * request is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
