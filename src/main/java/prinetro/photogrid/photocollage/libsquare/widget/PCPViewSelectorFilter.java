/*
 * Filter preview strip that builds a ResourceAdapter of GPU filter resources for a horizontal
 * list. All the resources share one 100-pixel square thumbnail cut from the bitmap given to
 * setSrcBitmap. setSrcBitmap therefore has to come before setDataAdapter, or the resources get
 * whatever srcBitmap held before, which is null at first. Tapping an item marks it selected and
 * forwards the resource, the item count and the position to the base class's resource-select
 * listener.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.instafilter.activity.part.FilterViewScrollSelectorBase;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;

public class PCPViewSelectorFilter extends FilterViewScrollSelectorBase {
    private Bitmap srcBitmap;
    FilterListAdapter filterManager;

    public PCPViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used only in setDataAdapter, when an existing adapter is being replaced.
        this.filterManager = new FilterListAdapter(context);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.g8, this, true);
        this.listView = (BMWBHorizontalListView) findViewById(R.id.iu);
    }

    public void setSrcBitmap(Bitmap bitmap) {
        // A bitmap that is 100 pixels or smaller on either side is kept as it is. A null input, or
        // a failed scale or crop, gives null.
        this.srcBitmap = scaleCropBitmap(bitmap, 100);
    }

    // Scales the bitmap so its shorter side equals size, then crops the centered size x size square
    public static Bitmap scaleCropBitmap(Bitmap bitmap, int size) {
        if (bitmap != null && size > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Only bitmaps larger than size on both sides are processed. For example, 80x300 with
            // size 100 is returned unchanged.
            if (width > size && height > size) {
                // Integer maths keeps the aspect ratio. For 400x200 with size 100, longSide is
                // 400*100/200 = 200.
                int longSide = Math.max(width, height) * size / Math.min(width, height);
                int scaledWidth;
                // The longer side gets longSide and the shorter side gets size. A square 300x300
                // goes through the else branch and becomes 100x100, because longSide equals size.
                if (width > height) {
                    scaledWidth = longSide;
                } else {
                    scaledWidth = size;
                }
                int scaledHeight = longSide;
                if (width > height) {
                    scaledHeight = size;
                }
                Bitmap scaled;
                try {
                    // Any exception thrown while scaling returns null instead of propagating.
                    scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                } catch (Exception e) {
                    return null;
                }
                // Centres the crop. The 200x100 scaled bitmap gives left (200-100)/2 = 50 and top
                // 0.
                int left = (scaledWidth - size) / 2;
                int top = (scaledHeight - size) / 2;
                try {
                    Bitmap cropped = Bitmap.createBitmap(scaled, left, top, size, size);
                    // createBitmap can return its source when the crop covers all of it, so the
                    // intermediate bitmap is recycled only when it is a separate object.
                    if (cropped != scaled) {
                        scaled.recycle();
                    }
                    return cropped;
                } catch (Exception e) {
                }
                return null;
            }
            return bitmap;
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Selection is updated before the resource is read, so the adapter's marked row follows
        // the tap.
        this.adapter.setSelectPosition(pos);
        BMWBRes res = this.adapter.getItem(pos);
        this.onResourceSelectListener.onResourceSelected(res, "", this.adapter.getCount(), pos);
    }

    @Override
    public void setDataAdapter(BMWBResProvider manager) {
        // Each provider entry is cast to GpuFilteredImageRes, so any other type throws
        // ClassCastException here.
        int size = manager.getCount();
        GpuFilteredImageRes[] filters = new GpuFilteredImageRes[size];
        for (int i = 0; i < size; i++) {
            filters[i] = (GpuFilteredImageRes) manager.getRes(i);
            // Every filter receives the same srcBitmap thumbnail.
            filters[i].setSourceBitmap(this.srcBitmap);
        }
        // Before an existing adapter is replaced, it is disposed and the processed bitmaps of the
        // first size entries in filterManager are recycled.
        if (this.adapter != null) {
            this.adapter.dispose();
            for (int j = 0; j < size; j++) {
                ((GpuFilteredImageRes) this.filterManager.getRes(j)).recycleProcessedBitmap();
            }
        }
        this.adapter = null;
        this.adapter = new ResourceAdapter(getContext(), filters);
        // Item layout 62, 45 and 60 and a label height of 45 are passed as given. The label colour
        // is white at half alpha, 128 of 255.
        this.adapter.setItemLayout(62, 45, 60);
        this.adapter.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.adapter.setLabelColor(Color.argb(128, 255, 255, 255));
        this.adapter.setLabelTextSize(20);
        this.adapter.setLabelHeight(45);
        this.adapter.setLabelWidth(-2);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }
}
