/*
 * Receives the FreeView's output bitmap, keeps it on the activity and hands it to setBlurBitmap
 * 100 ms later through a posted DelayedBlurRunnable.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.graphics.Bitmap;
import android.os.Handler;

import prinetro.photogrid.photocollage.libfreecollage.view.FreeView;

class BlurBitmapReadyListener
implements FreeView.OnOutputBitmapListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    BlurBitmapReadyListener(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onOutputBitmap(final Bitmap bitmap) {
        activity.tempBitmap = bitmap;
        // new Handler() binds to the calling thread's looper. The runnable reads tempBitmap when
        // it runs, so if a newer output arrives within the delay, every posted run sees that newer
        // bitmap.
        new Handler().postDelayed(
                new DelayedBlurRunnable(BlurBitmapReadyListener.this), 100);
    }
}
