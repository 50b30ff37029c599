/*
 * Runs on the template view's message queue, replacing the bitmap shown in the callback's image
 * view and then recycling the bitmap it replaced.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.graphics.Bitmap;

class BitmapSwapRunnable implements Runnable
{
    final BitmapLoadCallback callback;
    final Bitmap bitmap;
    
    BitmapSwapRunnable(final BitmapLoadCallback callback, final Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }
    
    @Override
    public void run() {
        // The current bitmap is captured before setImageBitmap so that it can still be reached for
        // recycling after the swap.
        final Bitmap imageBitmap = this.callback.imageView.getImageBitmap();
        this.callback.imageView.setImageBitmap(this.bitmap, false);
        // The replaced bitmap is recycled unless it is still the original source
        if (imageBitmap != null && imageBitmap != this.callback.originalBitmap && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
        }
    }
}
