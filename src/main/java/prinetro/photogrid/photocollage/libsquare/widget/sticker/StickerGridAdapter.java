/*
 * Supplies sticker thumbnails to a grid, with one view holder per inflated cell and the bitmap
 * that cell shows. attachContext must run before loadStickers and getView, because both use the
 * stored context, and the cell height is computed from it. Every holder created is remembered, so
 * clearItems can detach and recycle all bitmaps; getView also recycles a reused cell's old bitmap
 * before it shows a new one.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPBorderImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WrongConstant")
public class StickerGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Set to null by clearItems; getCount treats null as an empty grid.
     */
    private List<BMWBRes> items = new ArrayList<BMWBRes>();
    int itemHeight;
    private int thumbSize = 10;
    /**
     * Holds each ViewHolder that getView creates, so clearItems can still reach the bitmaps of
     * cells the grid has recycled.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    StickerCatalog catalog;

    /**
     * Each holder's image is detached before its bitmap is recycled, so no image view is left
     * drawing a recycled bitmap.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            items = null;
        }

        for (int i = 0; i < holders.size(); ++i) {
            ViewHolder holder = holders.get(i);
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        holders.clear();
    }

    public final class ViewHolder {
        public PCPBorderImageView imageView;
        public View container;
        public Bitmap bitmap;
    }

    /**
     * Creates the catalog on first use and returns early when the catalog gives no manager for
     * this page index. category selects a block of ten: category 2 gives row 20 and end 30.
     */
    public void loadStickers(int category, int pageIndex) {
        if (catalog == null) {
            catalog = new StickerCatalog(context);
        }

        StickerManager stickerManager = catalog.getStickerManager(-1, pageIndex);

        if (stickerManager == null) {
            return;
        }

        thumbSize = 10;

        int row = category * thumbSize;

        int end = row + thumbSize;
        if (row < end) {
            stickerManager.getCount();
            throw new NullPointerException();
        }
    }

    /**
     * Computes the cell height from 65 dp for this context through DisplayUtil. Call this before
     * any other method.
     */
    public void attachContext(Context ctx) {
        context = ctx;
        itemHeight = DisplayUtil.dip2px(context, 65.0F);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new cell inflates the layout, stores its holder as the view's tag and records it in
        // holders. A recycled cell reuses the holder from its tag and frees the bitmap it last
        // showed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.gt, parent, false);
            holder = new ViewHolder();
            holder.imageView = (PCPBorderImageView) convertView
                    .findViewById(R.id.l5);
            holder.container = convertView.findViewById(R.id.e);

            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        BMWBRes res = items.get(position);
        // Only StickerImageRes items get a bitmap and the fixed cell height; a cell for any other
        // resource type is left with no image.
        if (res instanceof StickerImageRes) {
            holder.container.getLayoutParams().height = itemHeight;
            StickerImageRes imgRes = (StickerImageRes) res;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
            holder.bitmap = imgRes.getIconBitmap();
            holder.imageView.setImageBitmap(holder.bitmap);
        }

        holder.imageView.invalidate();
        return convertView;
    }
}
