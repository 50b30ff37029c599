/*
 * Takes a background bitmap from BackgroundSource once it is ready, sets it on sizeView and sets
 * the editor's needsRefresh flag.
 */
package prinetro.photogrid.photocollage.activity;

import android.graphics.Bitmap;

import bgkit.core.res.source.BackgroundSource;

/**
 * Puts a prepared background picture behind the photo.
 */
class SquareEngineReadyListener implements BackgroundSource.OnReadyListener {
    final PCPSquareActivity activity;

    SquareEngineReadyListener(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(Bitmap bitmap) {
        activity.sizeView.setBackgroundBitmap(bitmap);
        activity.needsRefresh = true;
    }
}
