/*
 * Renders a loaded bitmap as a repeating pattern the size of the target view and places the result
 * on it: as the image of an ImageView, or as the background of any other view.
 * ImageBackground.loadFullImage creates one of these for each request. The view must already be
 * laid out, because its current width and height set the size of the pattern.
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

// Tiles the loaded bitmap over a white canvas the size of the target view
class TiledBitmapTarget extends CustomTarget<Bitmap> {
    final ImageBackground owner;
    final View targetView;

    TiledBitmapTarget(ImageBackground imageBackground, View view) {
        this.owner = imageBackground;
        this.targetView = view;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // A recycled bitmap cannot be drawn, so the result is ignored.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (this.targetView instanceof ImageView) {
                // Unlike BitmapBackgroundTarget, this target tiles for an ImageView too, and only
                // once the view has a size; an ImageView that has not been measured is left
                // unchanged.
                if (this.targetView.getWidth() > 0 && this.targetView.getHeight() > 0) {
                    // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 view allocates 8,294,400
                    // bytes on each load.
                    Bitmap createBitmap = Bitmap.createBitmap(this.targetView.getWidth(), this.targetView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint = new Paint();
                    // Transparent parts of the tile show white instead of whatever lies behind
                    // the view.
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight()), paint);
                    // Tiling starts at the top-left corner. For example, a 256x256 tile on a
                    // 1080x1920 view repeats about 4.2 times across and 7.5 times down, with the
                    // last column and row cut off.
                    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    canvas.drawRect(new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight()), paint);
                    ((ImageView) this.targetView).setImageBitmap(createBitmap);
                }
            } else if (this.targetView.getWidth() > 0 && this.targetView.getHeight() > 0) {
                // The same rendering for other views, set as the background so that the view's own
                // content draws on top of it.
                Bitmap createBitmap2 = Bitmap.createBitmap(this.targetView.getWidth(), this.targetView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(createBitmap2);
                Paint paint2 = new Paint();
                paint2.setColor(Color.WHITE);
                canvas2.drawRect(new Rect(0, 0, createBitmap2.getWidth(), createBitmap2.getHeight()), paint2);
                paint2.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas2.drawRect(new Rect(0, 0, createBitmap2.getWidth(), createBitmap2.getHeight()), paint2);
                this.targetView.setBackground(new BitmapDrawable(this.targetView.getContext().getResources(), createBitmap2));
            }
        }
    }

    /**
     * Nothing is cleaned up, so the view keeps the generated bitmap after the request is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

}
