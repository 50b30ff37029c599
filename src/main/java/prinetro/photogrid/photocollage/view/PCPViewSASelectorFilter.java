/*
 * Horizontal picker of GPU filters. It inflates a list, wraps the filters from a FilterListAdapter
 * in a ResourceAdapter for display, and reports a tapped filter to onResourceSelectListener. Each
 * filter resource is given the small square thumbnail held in srcBmp, which setSrcBitmap produces
 * with scaleAndCrop.
 */
package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.callback.StickerSelectionListener;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.instafilter.activity.part.FilterViewScrollSelectorBase;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.square.filter.FilterListAdapter;

public class PCPViewSASelectorFilter extends FilterViewScrollSelectorBase implements StickerSelectionListener {

    private Bitmap srcBmp;
    /**
     * Supplies the filter resources; setDataAdapter casts each one to GpuFilteredImageRes.
     */
    FilterListAdapter filterResManager;

    public PCPViewSASelectorFilter(Context paramContext,
                                   AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        filterResManager = new FilterListAdapter(paramContext);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(
                R.layout.g4, this, true);
        listView = (BMWBHorizontalListView) findViewById(R.id.iu);
        // Called while srcBmp is still null, so these resources receive a null source bitmap.
        setDataAdapter(filterResManager);
    }

    /**
     * Scales the bitmap so its shorter side equals smallSize and crops the centered square.
     */
    public static Bitmap scaleAndCrop(Bitmap source, int smallSize) {
        Bitmap scaledBitmap = null;
        if (source == null || smallSize <= 0)
            return null;

        int width = source.getWidth();
        int height = source.getHeight();

        // Only a bitmap larger than smallSize on both sides is scaled and cropped; otherwise the
        // source itself is returned unchanged, and it may not be square.
        if (width > smallSize && height > smallSize) {
            int longSize = Math.max(width, height);
            int shortSize = Math.min(width, height);

            // Keeps the aspect ratio with integer arithmetic: for 400x300 and smallSize 130,
            // 130*400/300 = 173, so the bitmap becomes 173x130.
            int scaledLongSize = smallSize * longSize / shortSize;

            int scaledWidth, scaledHeight;
            if (width > height) {
                scaledWidth = scaledLongSize;
                scaledHeight = smallSize;
            } else {
                scaledWidth = smallSize;
                scaledHeight = scaledLongSize;
            }

            try {
                scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
            } catch (Exception e) {
                // A failed scale or crop returns null instead of throwing, so callers must handle
                // null.
                return null;
            }


            // Centres the crop: for 173x130 this gives offsets 21 and 0, cutting out a 130x130
            // square.
            int xOffset = (scaledWidth - smallSize) / 2;
            int yOffset = (scaledHeight - smallSize) / 2;

            try {
                Bitmap bitmap = Bitmap.createBitmap(scaledBitmap, xOffset, yOffset, smallSize, smallSize);
                // createBitmap can return the same object, and recycling it then would destroy the
                // result, hence the check.
                if (bitmap != scaledBitmap) {
                    scaledBitmap.recycle();
                }
                scaledBitmap = bitmap;
            } catch (Exception e) {
                return null;
            }
            return scaledBitmap;
        } else {
            return source;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView,
                            View paramView, int paramInt, long paramLong) {
        if (this.resAdapter != null) {
            // The tapped position indexes the adapter directly; the listener receives the
            // resource, an empty string, the item count and the position.
            final BMWBRes localResourceItem = (BMWBRes) this.resAdapter.getItem(paramInt);
            onResourceSelectListener.onResourceSelected(localResourceItem, "",
                    this.resAdapter.getCount(), paramInt);
        }
    }

    @Override
    public void setDataAdapter(BMWBResProvider paramResourceAdapter) {
        // Every resource is cast to GpuFilteredImageRes, so a provider holding any other type
        // throws ClassCastException.
        int i = paramResourceAdapter.getCount();
        GpuFilteredImageRes[] arrayOfResourceItem = new GpuFilteredImageRes[i];
        int j = 0;
        while (j < i) {
            arrayOfResourceItem[j] = ((GpuFilteredImageRes) paramResourceAdapter.getRes(j));
            arrayOfResourceItem[j].setSourceBitmap(srcBmp);
            j += 1;
        }

        // The previous adapter is disposed of before it is replaced.
        if (this.resAdapter != null)
            this.resAdapter.dispose();
        this.resAdapter = null;
        this.resAdapter = new ResourceAdapter(getContext(),
                arrayOfResourceItem);
        this.resAdapter.setTextColor(Color.BLACK);
        // Thumbnails are 60 by 45, with black text.
        this.resAdapter.setImageSize(60, 45);
        listView.setAdapter(this.resAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Keeps a private copy. The previous thumbnail is recycled first. If scaleAndCrop returned the
     * caller's own bitmap (too small to crop), that bitmap is copied, using ARGB_8888 when its
     * config is null, so recycling srcBmp later never touches the caller's bitmap.
     */
    public void setSrcBitmap(Bitmap pBmp) {
        if (srcBmp != null && !srcBmp.isRecycled()) {
            srcBmp.recycle();
            srcBmp = null;
        }
        Bitmap bmp = PCPViewSASelectorFilter.scaleAndCrop(pBmp, 130);
        if (bmp != null && bmp == pBmp) {
            bmp = pBmp.copy(pBmp.getConfig() != null ? pBmp.getConfig() : Bitmap.Config.ARGB_8888, false);
        }
        srcBmp = bmp;
    }

}
