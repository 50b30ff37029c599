/*
 * Shows a background from a bitmap the caller passes in, optionally shrunk and blurred first. When
 * there is no usable bitmap, it instead loads imageUrl into an ImageView with Glide. loadThumbnail
 * and loadFullImage run the same steps. setBlurred must be called before a load to affect it,
 * because each load reads the flag at that moment.
 */
package prinetro.photogrid.photocollage.background;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import prinetro.photogrid.photocollage.insta.lib.filter.cpu.blur.CpuBlurFilter;
import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader2;
import prinetro.photogrid.photocollage.markers.BackgroundMarker;

public class BlurredBackground extends BackgroundItem implements BackgroundMarker {
    /**
     * Chooses between a blurred 300x300 copy and a copy scaled to the bitmap's own size.
     */
    private boolean blurred = false;
    private String imageUrl;

    @Override
    public void loadThumbnail(final View view, int i, int i2, Bitmap bitmap) {
        if (view != null) {
            if (bitmap == null || bitmap.isRecycled()) {
                // If the URL is null or empty, or the view is not an ImageView, the view is left
                // untouched.
                if (!TextUtils.isEmpty(this.imageUrl)) {
                    if (view instanceof ImageView) {
                        Glide.with(view.getContext()).load(this.imageUrl).into((ImageView) view);
                    }
                }
            } else {
                // Blurred backgrounds are scaled down to 300x300 before blurring
                Bitmap scaled = BitmapLoader2.scale(bitmap, this.blurred ? 300 : bitmap.getWidth(), !this.blurred ? bitmap.getHeight() : 300);
                if (this.blurred) {
                    // The blur runs on the small copy, so its cost depends on 300x300 pixels
                    // rather than on the source size.
                    scaled = CpuBlurFilter.blur(scaled, 27, true);
                }
                // Guards against the scale or blur step giving back null or a recycled bitmap.
                if (!(scaled == null || scaled.isRecycled())) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getContext().getResources(), scaled);
                    // Dithering lessens visible banding in the smooth blurred colours when the
                    // device shows fewer colours.
                    bitmapDrawable.setDither(true);
                    view.setBackground(bitmapDrawable);
                }
            }
        }
    }

    @Override
    public void loadFullImage(View view, int i, int i2, Bitmap bitmap) {
        if (view != null) {
            if (bitmap == null || bitmap.isRecycled()) {
                if (!TextUtils.isEmpty(this.imageUrl)) {
                    if (view instanceof ImageView) {
                        Glide.with(view.getContext()).load(this.imageUrl).into((ImageView) view);
                    }
                }
            } else {
                // Same steps as loadThumbnail; neither method reads its two int arguments.
                Bitmap scaled = BitmapLoader2.scale(bitmap, this.blurred ? 300 : bitmap.getWidth(), !this.blurred ? bitmap.getHeight() : 300);
                if (this.blurred) {
                    scaled = CpuBlurFilter.blur(scaled, 27, true);
                }
                if (!(scaled == null || scaled.isRecycled())) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getContext().getResources(), scaled);
                    bitmapDrawable.setDither(true);
                    view.setBackground(bitmapDrawable);
                }
            }
        }
    }

    public BlurredBackground(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBlurred(boolean blurred) {
        this.blurred = blurred;
    }

    public boolean isBlurred() {
        return this.blurred;
    }
}
