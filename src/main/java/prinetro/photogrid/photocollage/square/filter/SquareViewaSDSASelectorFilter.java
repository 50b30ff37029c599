/*
 * Shows the filters from FilterListAdapter as a horizontal strip of thumbnails and reports taps on
 * them. The constructor builds the adapter, inflates the layout to find the list view, then calls
 * setDataAdapter, which wraps every entry in a ResourceAdapter and gives each one the current
 * thumbnail. setSrcBitmap prepares that thumbnail with cropToSquare, but entries receive it only
 * on a later setDataAdapter call, so those two calls must run in that order.
 */
package prinetro.photogrid.photocollage.square.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.instafilter.activity.part.FilterViewScrollSelectorBase;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;
import prinetro.photogrid.photocollage.callback.StickerSelectionListener;
import prinetro.photogrid.photocollage.model.StickerCache;

public class SquareViewaSDSASelectorFilter extends FilterViewScrollSelectorBase implements StickerSelectionListener, StickerCache {
    /**
     * A 120px square made by setSrcBitmap and owned here. It is recycled when replaced, so it must
     * never be the caller's own bitmap.
     */
    private Bitmap thumbnail;
    FilterListAdapter filterAdapter;
    Context context;

    public SquareViewaSDSASelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Stored before setDataAdapter runs, because that method reads it for the text color.
        this.context = context;
        filterAdapter = new FilterListAdapter(context);

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.g8,
                this, true);
        // Must be assigned before setDataAdapter, which hands the new ResourceAdapter to listView.
        listView = (BMWBHorizontalListView) findViewById(R.id.iu);
        setDataAdapter(filterAdapter);
    }

    // Scales the bitmap so its shorter side equals border, then crops the centered square.
    public static Bitmap cropToSquare(Bitmap srcBmp,int border) {
        // A null input or a non-positive border gives null.
        if (srcBmp == null ) {
            return null;
        }
        if (border <= 0) {
            return null;
        }
        int width = srcBmp.getWidth();
        int height = srcBmp.getHeight();
        // When either side is already at most border, the source itself comes back uncropped and
        // possibly not square, so a caller must not treat the result as a new bitmap to recycle.
        if (width <= border || height <= border) {
            return srcBmp;
        }
        int newWidth = border;
        int newHeight = border;
        int maxEdge = Math.max(width, height);
        int minEdge = Math.min(width, height);
        // The longer side is scaled by border / shorter side using integer division, so it never
        // falls below border. Example: 400x300 with border 120 gives 120*400/300 = 160, for a
        // scaled size of 160x120.
        int otherEdge = border * maxEdge / minEdge;
        if (width > height) {
            newWidth = otherEdge;
        }else {
            newHeight = otherEdge;
        }

        Bitmap scaledBitmap;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(srcBmp, newWidth, newHeight, true);
        } catch (Exception e){
            return null;
        }

        // These offsets centre the square on the longer axis. For 160x120, cropW = (160-120)/2 =
        // 20 and cropH = 0, so columns 20 to 139 are kept.
        int cropH = (newHeight - border)/2;
        int cropW = (newWidth - border)/2;

        Bitmap squaredBitmap;

        try {
            squaredBitmap = Bitmap.createBitmap(scaledBitmap, cropW, cropH, border, border);
            // createBitmap may hand back the same bitmap when the region covers it whole, so the
            // intermediate bitmap is recycled only when it is a distinct object.
            if (squaredBitmap != scaledBitmap) {
                scaledBitmap.recycle();
            }
        } catch (Exception e) {
            return null;
        }
        return squaredBitmap;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        if (this.adapter != null) {
            this.adapter.setSelectPosition(position);
            BMWBRes bmwbRes = this.adapter.getItem(position);
            onResourceSelectListener.onResourceSelected(bmwbRes, "", this.adapter.getCount(), position);
        }
    }

    /**
     * Selects the position and scrolls 70dp per index; for example, index 3 scrolls to 210dp
     * converted to pixels. Nothing happens before an adapter exists.
     */
    public void setCurrentFilterType(int typeIndex) {
        if (this.adapter != null) {
            this.adapter.setSelectPosition(typeIndex);
            int w = DisplayUtil.dpToPx(context, 70.0f);
            listView.scrollToOffset(typeIndex * w);
        }
    }

    @Override
    public void setDataAdapter(BMWBResProvider bmwbResProvider) {
        int count = bmwbResProvider.getCount();
        GpuFilteredImageRes[] bmwbReses = new GpuFilteredImageRes[count];
        for (int i = 0; i < count; i++) {
            bmwbReses[i] = (GpuFilteredImageRes) bmwbResProvider.getRes(i);
            bmwbReses[i].setSourceBitmap(this.thumbnail);
        }
        if (this.adapter != null) {
            this.adapter.dispose();
        }
        this.adapter = null;
        this.adapter = new ResourceAdapter(getContext(), bmwbReses);
        if (context!=null){
            this.adapter.setTextColor(context.getResources().getColor(R.color.ln));
        }else{
            this.adapter.setTextColor(Color.BLACK);
        }
        this.adapter.setItemLayout(80, 70, 68);
        this.adapter.setSelectedBorderColor(Color.rgb(246, 203, 76));
        this.adapter.setItemAnimation(true, 300.0f);
        this.adapter.setBorderWidth(3.0f);
        this.adapter.setSelectPosition(0);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(this);
    }

    public void setSrcBitmap(Bitmap bitmap) {
        // The old thumbnail is recycled unless it is already recycled; a new 120px square is then
        // derived from the given bitmap, and a null bitmap leaves the thumbnail null.
        if (this.thumbnail != null && !this.thumbnail.isRecycled()) {
            this.thumbnail.recycle();
            this.thumbnail = null;
        }
        this.thumbnail = cropToSquare(bitmap,120);
        // A small source is returned as is, so keep a private copy of it.
        if (bitmap != null && this.thumbnail == bitmap) {
            this.thumbnail = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }
}
