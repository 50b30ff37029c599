/*
 * Receives the result of a bitmap load for one image slot. If the slot is still waiting for this
 * callback, it posts a BitmapSwapRunnable that puts the bitmap into the slot on the view's message
 * queue. It also records in the template's bitmap map which bitmap now stands for the original.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.collagelib.LibBMMaskImageViewTouch;

class BitmapLoadCallback implements BitmapCallback
{
    final PCPTemplateView templateView;
    final Bitmap originalBitmap;
    final LibBMMaskImageViewTouch imageView;
    
    BitmapLoadCallback(final PCPTemplateView templateView, final Bitmap originalBitmap, final LibBMMaskImageViewTouch imageView) {
        this.templateView = templateView;
        this.originalBitmap = originalBitmap;
        this.imageView = imageView;
    }
    
    @Override
    public void onBitmapReady(Bitmap originalBitmap) {
        // The image view's tag marks the latest request, so a callback from an older request is
        // dropped and cannot overwrite a newer image.
        if (this.imageView.getTag() != this) {
            return;
        }
        // Fall back to the original bitmap when loading gave nothing usable
        if (originalBitmap == null || originalBitmap.isRecycled()) {
            originalBitmap = this.originalBitmap;
        }
        this.templateView.post(new BitmapSwapRunnable(this, originalBitmap));
        // This entry is written at once, before the posted swap has run.
        this.templateView.bitmapMap.put(this.originalBitmap, originalBitmap);
    }
}
