package prinetro.photogrid.photocollage.libfreecollage.filter.filterbar;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.view.BitmapCallback;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

class FilterBitmapCallback implements BitmapCallback {
    final GpuFilterItem item;
    final FilterResultListener callback;

    FilterBitmapCallback(GpuFilterItem item, FilterResultListener callback) {
        this.item = item;
        this.callback = callback;
    }

    /**
     * Caches the result on the item so that later loadBitmapAsync calls return it without
     * filtering again.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        this.item.filteredBitmap = bitmap;
        this.callback.onResult(this.item.filteredBitmap);
    }
}
