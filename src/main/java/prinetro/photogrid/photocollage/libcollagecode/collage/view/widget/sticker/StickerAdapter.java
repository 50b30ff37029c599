/*
 * Feeds a grid of sticker thumbnails. loadPage copies one page of resources from a StickerLoader
 * obtained through StickerProvider. getView inflates a cell or reuses one and shows the bitmap of
 * each StickerItem. clearStickers detaches and recycles the bitmap of every cell this adapter has
 * created. setContext must run before loadPage and getView, because the provider and the inflater
 * both use the stored context and the cell height is computed there.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.collage.view.StickerLoader;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPBorderImageView;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends BaseAdapter {

    private Context context;

    /**
     * Resources of the loaded page, in grid order; clearStickers sets this to null, after which
     * getCount reports zero.
     */
    private List<BMWBRes> stickers = new ArrayList<>();

    private int pageSize = 10;

    StickerProvider stickerProvider;

    /**
     * Cell height in pixels, computed from 65 dp in setContext.
     */
    int itemHeight;

    /**
     * Every holder getView has created, so clearStickers can reach the bitmaps of all inflated
     * cells.
     */
    private List<ViewHolder> holders = new ArrayList<>();

    public StickerAdapter(){
    }

    /**
     * Empties and drops the sticker list, then detaches and recycles each cell's bitmap before
     * forgetting the holders.
     */
    public void clearStickers() {
        if (stickers != null) {
            stickers.clear();
            stickers = null;
        }
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            // The view is cleared before the recycle so it never draws a recycled bitmap.
            holder.image.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        holders.clear();
    }

    public void loadPage(int page, int pageSize) {
        if (stickerProvider == null)
            stickerProvider = new StickerProvider(context);
        StickerLoader loader = stickerProvider.loadStickers(-1, pageSize);
        if (loader == null)
            return;
        this.pageSize = 10;
        // adds the stickers of the given page, at most one page worth
        int index = page * this.pageSize;
        while (index < page * this.pageSize + this.pageSize && index < loader.getCount()) {
            BMWBRes res = loader.getRes(index);
            stickers.add(res);
            index++;
        }
    }

    public void setContext(Context context) {
        this.context = context;
        // The height is derived here, so setContext must be called before getView sizes any cell.
        itemHeight = DisplayUtil.dip2px(context, 65.0F);
    }

    @Override
    public int getCount() {
        return stickers == null ? 0 : stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its holder recorded. A reused cell has its previous bitmap
        // detached and recycled before the new one is set.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.eb, parent, false);
            holder = new ViewHolder();
            holder.image = (PCPBorderImageView) convertView.findViewById(R.id.l5);
            holder.container = convertView.findViewById(R.id.e);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.image.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;

        }
        BMWBRes res = stickers.get(position);
        // Only StickerItem resources get a height and a bitmap; any other type leaves the cell
        // empty, because its bitmap was cleared above.
        if (res instanceof StickerItem) {
            holder.container.getLayoutParams().height = itemHeight;
            StickerItem item = (StickerItem)res;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;

            // The holder now owns this bitmap, and it is recycled when the cell is reused or the
            // adapter is cleared.
            holder.bitmap = item.getBitmap();
            holder.image.setImageBitmap(holder.bitmap);
        }
        holder.image.invalidate();
        return convertView;
    }

    public final class ViewHolder {
        public PCPBorderImageView image;
        public Bitmap bitmap;
        public View container;
    }
}
