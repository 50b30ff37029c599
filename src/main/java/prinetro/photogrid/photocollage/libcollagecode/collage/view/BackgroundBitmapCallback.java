/*
 * Hands a downloaded bitmap, with the background resource it was requested for, to the template
 * view's applyBackground. A failed load leaves the current background in place.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.insta.lib.onlineImage.ImageDownloader;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BitmapBackgroundRes;

class BackgroundBitmapCallback implements ImageDownloader.ImageLoadCallback
{
    final PCPTemplateView templateView;
    final BitmapBackgroundRes backgroundRes;
    
    BackgroundBitmapCallback(final PCPTemplateView templateView, final BitmapBackgroundRes backgroundRes) {
        this.templateView = templateView;
        this.backgroundRes = backgroundRes;
    }
    
    @Override
    public void onLoaded(final Bitmap bitmap) {
        this.templateView.applyBackground(bitmap, this.backgroundRes);
    }
    
    @Override
    public void onFailed(final Exception ex) {
    }
}
