/*
 * Shows a horizontal list of filter previews built from one source photo and reports the tapped
 * filter to the selection listener. Call setSrcBitmap before init or setDataAdapter: each filter
 * resource gets the current small copy when the adapter is built, and a later setSrcBitmap does
 * not reach resources already made. release disposes the adapter, and init builds a new one.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.instafilter.activity.part.FilterViewScrollSelectorBase;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;

/**
 * The filter strip of the one-photo editor bar: each filter shown on a small copy of the photo.
 */
public class PCPLibCollageViewSelectorFilter extends FilterViewScrollSelectorBase {
    private Bitmap srcBitmap;

    public PCPLibCollageViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.g4, this, true);
        horizontalListView = (BMWBHorizontalListView) findViewById(R.id.iu);
    }

    /** The photo the previews are made from; a small copy of it is kept. */
    public void setSrcBitmap(Bitmap bitmap) {
        // A null or recycled bitmap clears the source, so previews made afterwards get null.
        if (bitmap == null || bitmap.isRecycled()) {
            srcBitmap = null;
            return;
        }
        // The longest side is scaled to 130 pixels: 1300x975 gives scale 0.1 and a 130x97 copy,
        // while a picture of 130 pixels or less is kept as it is, uncopied.
        float scale = 130f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Math.max keeps a thin side at least 1 pixel: 4000x20 gives 20 times 0.0325, which
        // truncates to 0 and becomes 1.
        srcBitmap = scale < 1 ? Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true) : bitmap;
    }

    /** Fills the strip with the app's filters. */
    public void init() {
        setDataAdapter(new FilterListAdapter(getContext()));
    }

    @Override
    public void setDataAdapter(BMWBResProvider provider) {
        GpuFilteredImageRes[] res = new GpuFilteredImageRes[provider.getCount()];
        for (int i = 0; i < res.length; i++) {
            // Every item of the provider must be a GpuFilteredImageRes, or this cast throws.
            res[i] = (GpuFilteredImageRes) provider.getRes(i);
            res[i].setSourceBitmap(srcBitmap);
        }
        // The old adapter is disposed before it is replaced, so its previews are freed.
        if (resourceAdapter != null) {
            resourceAdapter.dispose();
        }
        resourceAdapter = new ResourceAdapter(getContext(), res);
        resourceAdapter.setItemSize(70, 62, 56);
        horizontalListView.setAdapter(resourceAdapter);
        horizontalListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped item is marked selected before the listener hears of it, with an empty
        // string, the item count and the position.
        resourceAdapter.setSelectedPosition(position);
        if (onResourceSelectListener != null) {
            onResourceSelectListener.onResourceSelected(resourceAdapter.getItem(position), "", resourceAdapter.getCount(), position);
        }
    }

    public void release() {
        if (resourceAdapter != null) {
            resourceAdapter.dispose();
            resourceAdapter = null;
        }
    }
}
