/*
 * Square grid cell showing one media item's thumbnail with a checkbox. setDataItem releases the
 * previous image, tags the image view with the item id and asks PhotoCacheManager for a bitmap,
 * passing a PhotoLoadCallback tied to this view. onMeasure forces the height to equal the width.
 */
package prinetro.photogrid.photocollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.baselib.core.image.PhotoCacheManager;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

public class PhotoItemView2 extends FrameLayout {

    private BMImageMediaItem dataItem;

    private CheckBox checkBox;

    private RecyclerView gridView = null;
    ImageView imageView;
    private Bitmap bitmap;

    public PhotoItemView2(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ViewGroup layout = (ViewGroup) View.inflate(getContext(), R.layout.dj, this);

        imageView = (ImageView) findViewById(R.id.kb);

        checkBox = (CheckBox) layout.findViewById(R.id.dn);
        // Check changes go to a PhotoCheckListener that holds this view.
        checkBox.setOnCheckedChangeListener(new PhotoCheckListener(this));
    }

    /**
     * Clears the image view first so it never draws a recycled bitmap, then recycles the field
     * bitmap if it is still live.
     */
    public void recycleImage() {
        imageView.setImageBitmap(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public BMImageMediaItem getDataItem() {
        if (dataItem != null) {
            return dataItem;
        }

        return null;
    }

    /**
     * The width comes from the parent's spec and the same value is passed as an exact height, so a
     * cell 120 wide measures 120x120 whatever height was offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // square item: height follows the measured width
        final int size = width;
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                size, MeasureSpec.EXACTLY));
    }

    public void setDataItem(final BMImageMediaItem data, int width, int height) {
        if (data != null) {
            // A null item leaves the cell unchanged; otherwise the old image is released before
            // the new load.
            recycleImage();
            dataItem = (BMImageMediaItem) data;
            imageView.setTag(data.getId());
            Log.i("devlog", "data.getData():" + data.getData());
            // The loaded bitmap is held in a local variable that hides the field, so it is shown
            // here only if it is usable, and recycleImage does not recycle it.
            Bitmap bitmap = PhotoCacheManager.getInstance().loadBitmap(getContext(), data, width, height, new PhotoLoadCallback(this));
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public void setGridView(RecyclerView grid) {
        gridView = grid;
    }

    /**
     * Shows or hides the selection marker; INVISIBLE keeps its space in the layout.
     */
    public void setSelectViewVisable(boolean flag) {
        if (flag == true) {
            findViewById(R.id.ka).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ka).setVisibility(View.INVISIBLE);
        }
    }

}
