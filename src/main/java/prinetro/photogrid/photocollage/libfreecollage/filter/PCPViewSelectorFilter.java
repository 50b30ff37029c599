/*
 * Shows a horizontal strip of filter previews. The constructor inflates the strip and passes a
 * FilterListAdapter to setDataAdapter, which attaches the shared source bitmap to each filter
 * resource and wraps them in a new ResourceAdapter. A tap is reported to the selection listener
 * with the resource, the item count and the position. setSrcBitmap stores a 130-pixel square copy
 * of an image, and that copy reaches the resources only through a later setDataAdapter call.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.instafilter.activity.part.FilterViewScrollSelectorBase;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;

public class PCPViewSelectorFilter extends FilterViewScrollSelectorBase {

    private Bitmap sourceBitmap;

    FilterListAdapter filterAdapter;

    public PCPViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        filterAdapter = new FilterListAdapter(context);
        final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.g4, this, true);
        horizontalListView = (BMWBHorizontalListView) findViewById(R.id.iu);
        setDataAdapter(filterAdapter);
    }

    // scales the shorter side to the given size and crops the centre square
    public static Bitmap scaleToSquare(Bitmap bitmap, int width) {
        if (bitmap == null) return null;
        if (width <= 0) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The input itself, uncropped, is returned when either side is already at or below the
        // target; for example, 100x500 with width 130 comes back unchanged.
        if (w <= width || h <= width) return bitmap;
        int nw, nh;
        int min = Math.min(w, h);
        int max = Math.max(w, h);
        // Example: 400x300 with width 130 gives a longer side of 130*400/300 = 173 after integer
        // division, so the scaled bitmap is 173x130.
        max = (width * max) / min;
        min = width;
        if (w > h) {
            nw = max;
            nh = min;
        } else {
            nw = min;
            nh = max;
        }
        Bitmap scaled = null;
        try {
            scaled = Bitmap.createScaledBitmap(bitmap, nw, nh, true);
        } catch (Exception e) {
            return null;
        }
        // Continuing the example, x = (173-130)/2 = 21 and y = 0, so the crop is the centre
        // 130x130.
        int x = (nw - width) / 2;
        int y = (nh - width) / 2;
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(scaled, x, y, width, width);
            // createBitmap can return its source when the crop covers all of it, so the
            // intermediate bitmap is recycled only when a new one was made.
            if (result != scaled) scaled.recycle();
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        BMWBRes res = resourceAdapter.getItem(i);
        if(onResourceSelectListener != null) {
            onResourceSelectListener.onResourceSelected(res, "", resourceAdapter.getCount(), i);
        }
    }

    @Override
    public void setDataAdapter(BMWBResProvider dataAdapter) {
        int count = dataAdapter.getCount();
        // Every resource from the provider is cast to GpuFilteredImageRes, so the provider must
        // supply only that type.
        GpuFilteredImageRes res[] = new GpuFilteredImageRes[count];
        for(int i = 0;i < count;i++) {
            res[i] = (GpuFilteredImageRes)dataAdapter.getRes(i);
            res[i].setSourceBitmap(sourceBitmap);
        }
        // The previous adapter is disposed before it is replaced.
        if (resourceAdapter != null) {
            resourceAdapter.dispose();
        }
        resourceAdapter = null;
        resourceAdapter = new ResourceAdapter(getContext(), res);
        resourceAdapter.setItemSize(120, 62, 62);
        // The list view is wired only if it was found in the inflated layout.
        if(horizontalListView != null) {
            horizontalListView.setAdapter(resourceAdapter);
            horizontalListView.setOnItemClickListener(this);
            resourceAdapter.setSelectedPosition(-1);
        }
    }

    public void setSrcBitmap(Bitmap bmp){
        sourceBitmap = scaleToSquare(bmp, 130);
    }
}
