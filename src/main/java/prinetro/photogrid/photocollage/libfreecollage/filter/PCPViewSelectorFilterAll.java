/*
 * Shows a horizontal strip of filter previews plus a separate button whose clicks go to an
 * OnFilterAllStyleListener. The constructor decodes img_filter.png from assets as the default
 * preview source, inflates the layout, fills the strip through setDataAdapter and then wires the
 * button. setDataAdapter attaches the shared bitmap to each filter resource and builds a new
 * ResourceAdapter. Taps on items go to the selection listener with the resource, the count and the
 * position. release detaches and disposes the adapter and drops the list view, so it belongs at
 * the end of the view's use.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.instafilter.activity.part.FilterViewScrollSelectorBase;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;

import java.io.IOException;
import java.io.InputStream;

public class PCPViewSelectorFilterAll extends FilterViewScrollSelectorBase {

    private FrameLayout allButton;

    private Bitmap backgroundBitmap;

    FilterListAdapter filterAdapter;

    OnFilterAllStyleListener listener;

    public PCPViewSelectorFilterAll(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.filterAdapter = new FilterListAdapter(context);
        AssetManager manager = context.getAssets();
        // If the asset can't be read, the error is printed and the previews get a null source
        // bitmap.
        try {
            InputStream inputStream = manager.open("img_filter.png");
            backgroundBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.g5, this, true);
        horizontalListView = (BMWBHorizontalListView) findViewById(R.id.iu);
        // The list view must already be assigned here, because this class's setDataAdapter uses it
        // without a null check.
        setDataAdapter(this.filterAdapter);
        allButton = (FrameLayout) findViewById(R.id.rb);
        allButton.setOnClickListener(new FilterAllClickListener(this));
    }

    // scales the shorter side to the given size and crops the centre square
    public static Bitmap scaleToSquare(Bitmap bitmap, int width) {
        if (bitmap == null) return null;
        if (width <= 0) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A bitmap with either side at or below the target is returned as the same object, not a
        // copy, so callers can get back the bitmap they passed in.
        if (w <= width || h <= width) return bitmap;
        int nw, nh;
        int min = Math.min(w, h);
        int max = Math.max(w, h);
        // Example: 600x900 with width 130 gives a longer side of 130*900/600 = 195, so the scaled
        // bitmap is 130x195.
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
        // Continuing the example, x = 0 and y = (195-130)/2 = 32, which keeps the middle 130 rows.
        int x = (nw - width) / 2;
        int y = (nh - width) / 2;
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(scaled, x, y, width, width);
            // The intermediate bitmap is recycled only when createBitmap made a new one, since it
            // can return its source when the crop covers all of it.
            if (result != scaled) scaled.recycle();
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * Releases in order: drops the filter provider, detaches the strip from its adapter, then
     * disposes the resource adapter.
     */
    public void release() {
        if (filterAdapter != null) {
            filterAdapter = null;
        }

        if (horizontalListView != null) {
            horizontalListView.setAdapter(null);
            horizontalListView = null;
        }

        if (resourceAdapter != null) {
            resourceAdapter.dispose();
        }
        resourceAdapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        BMWBRes res = resourceAdapter.getItem(i);
        if(this.onResourceSelectListener != null) {
            this.onResourceSelectListener.onResourceSelected(res, "", resourceAdapter.getCount(), i);
        }
    }

    @Override
    public void setDataAdapter(BMWBResProvider dataAdapter) {
        int count = dataAdapter.getCount();
        GpuFilteredImageRes res[] = new GpuFilteredImageRes[count];
        for(int i = 0;i < count;i++) {
            res[i] = (GpuFilteredImageRes)dataAdapter.getRes(i);
            // All previews share backgroundBitmap, which is the asset image until setSrcBitmap
            // replaces it.
            res[i].setSourceBitmap(backgroundBitmap);
        }
        // The previous adapter is disposed before the new one takes its place.
        if(resourceAdapter != null) {
            resourceAdapter.dispose();
        }
        resourceAdapter = null;
        resourceAdapter = new ResourceAdapter(getContext(), res);
        resourceAdapter.setItemSize(150, 60, 45);
        horizontalListView.setAdapter(this.resourceAdapter);
        horizontalListView.setOnItemClickListener(this);
        this.resourceAdapter.setSelectedPosition(-1);
    }

    public void setOnFreedomFilterAllStyleListener(OnFilterAllStyleListener onFreedomFilterAllStyleListener) {
        this.listener = onFreedomFilterAllStyleListener;
    }

    public void setSrcBitmap(Bitmap bmp){
        // Replaces the shared preview source with a 130-pixel centre square; the new bitmap is
        // attached to resources only by a later setDataAdapter call.
        backgroundBitmap = scaleToSquare(bmp, 130);
    }

    public interface OnFilterAllStyleListener {
        void onFilterAllClicked();
    }
}
