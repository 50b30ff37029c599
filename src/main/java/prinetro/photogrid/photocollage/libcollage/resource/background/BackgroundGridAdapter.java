/*
 * Binds a slice of background resources to grid cells and owns the bitmaps it puts into them.
 * appendPage fills the item list from a BackgroundResourceList, and getView draws each cell as an
 * icon image, a flat color or a gradient. Every holder it creates is kept, so recycleAll can clear
 * the views and recycle their bitmaps when the fragment is destroyed. setContext must run before
 * appendPage and getView, because both use the context.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.view.image.BMBorderImageView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundGridAdapter extends BaseAdapter {

    private List<BMWBRes> items = new ArrayList<BMWBRes>();
    private Context context;
    private int pageSize = 12;
    /**
     * Every holder getView has inflated, kept so recycleAll can reach all of them whether on
     * screen or not.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    BackgroundProvider provider;
    /**
     * Cell height in pixels for 60 dp, computed in setContext.
     */
    int itemHeight;

    /**
     * After this call items is null, so getCount reports zero. Each holder's image is cleared
     * before its bitmap is recycled, so no view is left drawing a recycled bitmap.
     */
    public void recycleAll() {
        if (items != null) {
            items.clear();
            items = null;
        }

        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.image.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        holders.clear();
    }

    /**
     * Appends page number page of the chosen kind, twelve items per page. For page 2 the loop runs
     * from index 24 toward 35 and stops at the end of the list. With the 30 colors of kind 1, that
     * adds indices 24 to 29, which is six items. A null list adds nothing.
     */
    public void appendPage(int page, int kind) {
        if (provider == null)
            provider = new BackgroundProvider(context);
        BackgroundResourceList list = provider.getBackgroundList(-1, kind);
        if (list == null)
            return;
        pageSize = 12;

        for (int i = page * pageSize; i < pageSize + page * pageSize; i++) {
            if (i < list.getCount()) {
                BMWBRes res = list.getRes(i);
                items.add(res);
            } else {
                break;
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
        itemHeight = DisplayUtil.dip2px(context, 60f);
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and its holder remembered. A reused cell first drops and recycles
        // the bitmap it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.f3, parent,
                    false);
            viewHolder = new ViewHolder();

            viewHolder.image = (BMBorderImageView) convertView.findViewById(R.id.l5);
            viewHolder.container = convertView.findViewById(R.id.e);
            /**
             * 设置tag来传递数据
             */
            convertView.setTag(viewHolder);

            holders.add(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.image.setImageBitmap(null);
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
        }

        BMWBRes res = items.get(position);
        if (res instanceof CacheBitmapRes) {
            viewHolder.container.getLayoutParams().height = itemHeight;
            CacheBitmapRes imgRes = (CacheBitmapRes) res;
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
            // The holder now owns this bitmap, and it is recycled when the cell is reused or on
            // recycleAll.
            viewHolder.bitmap = imgRes.getIconBitmap();
            viewHolder.image.setImageBitmap(viewHolder.bitmap);
        } else if (res instanceof BMWBColorRes) {
            viewHolder.container.getLayoutParams().height = itemHeight;
            BMWBColorRes colorRes = (BMWBColorRes) res;

            viewHolder.image.setImageBitmap(null);
            viewHolder.image.setBackgroundColor(colorRes.getColorValue());

            // The swatch side is the screen width less 30 dp, split over the grid's six columns.
            // It is then capped at itemHeight less 8 dp, so the swatch fits inside the 60 dp cell.
            int size = (DisplayUtil.dip2px(context, DisplayUtil.getScreenWidthDp(context) - 30)) / 6;
            if (size > itemHeight - DisplayUtil.dip2px(context, 8f))
                size = itemHeight - DisplayUtil.dip2px(context, 8f);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                    viewHolder.image.getLayoutParams();
            // New params are created when the view has none; otherwise the existing ones are
            // resized in place. The cast expects the image to sit in a FrameLayout.
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(
                        size,
                        size);
            } else {
                layoutParams.width = size;
                layoutParams.height = size;
            }
            viewHolder.image.setLayoutParams(layoutParams);
            viewHolder.image.invalidate();
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
        } else if (res instanceof GradientBackground) {
            viewHolder.container.getLayoutParams().height = itemHeight;
            GradientBackground gradientBackground = (GradientBackground) res;

            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }

            int size = (DisplayUtil.dip2px(context, DisplayUtil.getScreenWidthDp(context) - 30)) / 6;
            if (size > itemHeight - DisplayUtil.dip2px(context, 8f))
                size = itemHeight - DisplayUtil.dip2px(context, 8f);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                    viewHolder.image.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(
                        size,
                        size);
            } else {
                layoutParams.width = size;
                layoutParams.height = size;
            }
            viewHolder.image.setLayoutParams(layoutParams);
            viewHolder.image.setImageBitmap(null);
            Drawable linearDrawable = gradientBackground.getGradientDrawable();
            linearDrawable.setBounds(0, 0, viewHolder.image.getWidth(), viewHolder.image.getHeight());
            // setBackground exists from API 16. This check uses it from 17 upward and
            // setBackgroundDrawable below that, and the guard is why NewApi lint is suppressed.
            if (Build.VERSION.SDK_INT > 16) {
                viewHolder.image.setBackground(linearDrawable);
            } else {
                viewHolder.image.setBackgroundDrawable(linearDrawable);
            }
        }

        viewHolder.image.invalidate();
        return convertView;
    }

    /**
     * Per-cell views plus the bitmap the cell currently shows, which the adapter recycles on
     * reuse.
     */
    public final class ViewHolder {
        public BMBorderImageView image;
        public Bitmap bitmap;
        public View container;
    }
}
