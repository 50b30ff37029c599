/*
 * Callback for loading a resource bitmap into the free collage. A loaded bitmap is added to the
 * FreeView, and a failure shows a long toast.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.graphics.Bitmap;
import android.widget.Toast;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

class FreeViewBitmapCallback implements
BMWBImageRes.BitmapCallback {
    final PCPTemplateFreeCollageActivityNew activity;
    
    FreeViewBitmapCallback(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed() {
        Toast.makeText(activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Each successful load adds one more image to the FreeView.
        activity.freeView.addImageBitmap(bitmap);
    }
}
