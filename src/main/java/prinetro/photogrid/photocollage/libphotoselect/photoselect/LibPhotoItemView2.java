/*
 * Shows one media item's thumbnail as a square grid cell, inflating an image view and a checkbox
 * into itself. setDataItem drops the old bitmap, then asks the shared PhotoCacheManager for the
 * new one. pauseLoading and resumeLoading act on that same singleton, so they affect every cell.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.baselib.core.image.PhotoCacheManager;
import prinetro.photogrid.photocollage.share.callback.ShareCallback;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;
import prinetro.photogrid.photocollage.action.ActionHandler;

public class LibPhotoItemView2 extends FrameLayout implements ShareCallback, ActionHandler {
    private BMImageMediaItem dataItem;
    ImageView imageView;
    private RecyclerView gridView = null;
    private CheckBox checkBox;
    private Bitmap bitmap;

    public LibPhotoItemView2(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.dj, this);

        imageView = (ImageView) findViewById(R.id.kb);

        checkBox = (CheckBox) view.findViewById(R.id.dn);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
    }

    /**
     * Unsets the bitmap from the image view before recycling it, so the view never draws a
     * recycled bitmap; nulling the field makes a repeated call do nothing.
     */
    public void clearImage() {
        imageView.setImageBitmap(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public void pauseLoading() {
        PhotoCacheManager.getInstance().pause();
    }

    public void resumeLoading() {
        PhotoCacheManager.getInstance().resume();
    }

    public BMImageMediaItem getDataItem() {
        // Stays null until setDataItem has been given a non-null item.
        if (this.dataItem != null) {
            return this.dataItem;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes its own width from the parent's spec, then measures the children with that width
        // as an exact size in both directions, so the cell is square: a 270-pixel-wide cell is
        // also 270 high.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        int sizeSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        super.onMeasure(sizeSpec, sizeSpec);
    }

    public void setDataItem(BMImageMediaItem data, int w, int h) {
        // A null item is ignored, and the cell keeps its previous item and image.
        if (null != data) {
            clearImage();
            this.dataItem = data;
            // The item's key stays on the image view as its tag until the next item is set.
            this.imageView.setTag(data.getImageKey());
            Log.i("jdoe", "data.getData():" + data.getData());
            Bitmap bmp = PhotoCacheManager.getInstance().loadBitmap(getContext(), data, w, h, new ItemThumbnailCallback(this));
            if (null != bmp && !bmp.isRecycled()) {
                imageView.setImageBitmap(bmp);
            }
        }
    }

    public void setGridView(RecyclerView gridView) {
        this.gridView = gridView;
    }

    public void setSelectViewVisable(boolean visible) {
        int v;
        // INVISIBLE keeps the selection view's space in the layout, unlike GONE.
        if (visible) {
            v = View.VISIBLE;
            findViewById(R.id.ka).setVisibility(v);
        } else {
            v = View.INVISIBLE;
            findViewById(R.id.ka).setVisibility(v);
        }
    }

}
