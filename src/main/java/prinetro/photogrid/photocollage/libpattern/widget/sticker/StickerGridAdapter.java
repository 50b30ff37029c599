/*
 * Backs one sticker grid page. loadPage asks a StickerSource for the StickerResourceList of a
 * group and copies out one page of up to 12 resources. getView decodes each sticker bitmap, and
 * every cell owns the bitmap it shows. A bitmap is recycled when its cell is reused or when
 * releaseAll runs. setContext must come before loadPage and getView, because it supplies the
 * context for the source and the inflater and fixes the cell height.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.view.image.BMBorderImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸适配器
 */
public class StickerGridAdapter extends BaseAdapter implements PhotoEditCallback {

    private Context context;

    /**
     * Set to null by releaseAll, which is why getCount checks for null.
     */
    private List<BMWBRes> resources = new ArrayList<BMWBRes>();

    private int pageSize = 12;

    /**
     * Cell height in pixels for 65 dp, computed in setContext.
     */
    int itemSize;

    /**
     * Every holder ever created, so releaseAll can recycle the bitmaps of cells no longer on
     * screen.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    StickerSource provider;

    public final class ViewHolder {
        public BMBorderImageView image;
        public Bitmap bitmap;
        public View container;
    }

    /**
     * Clears the resources and frees all cell bitmaps; afterwards getCount reports 0.
     */
    public void releaseAll() {
        // remove all.
        if (resources != null) {
            resources.clear();
            resources = null;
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

    public void loadPage(int page, int category) {
        if (provider == null) {
            provider = new StickerSource(context);
        }
        StickerResourceList group = provider.newResourceList(-1, category);
        if (group == null) {
            return;
        }
        pageSize = 12;

        // Copies indices page×12 up to page×12+11, and stops at the end of the group; e.g. page 4
        // of the 53 food stickers copies 48 to 52.
        for (int i = page * pageSize; i < pageSize + page * pageSize; i++) {
            if (i >= group.getCount()) {
                return;
            }
            BMWBRes res = group.getRes(i);
            resources.add(res);
        }
    }

    public void setContext(Context context) {
        this.context = context;
        itemSize = DisplayUtil.dip2px(context, 65);
    }

    @Override
    public int getCount() {
        if (resources == null) {
            return 0;
        }
        return resources.size();
    }

    @Override
    public Object getItem(int position) {
        return resources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell gets a holder stored in its tag and is added to holders.
        if (convertView == null) {
            convertView =  LayoutInflater.from(context).inflate(R.layout.jb, parent, false);
            holder = new ViewHolder();
            holder.image = (BMBorderImageView) convertView.findViewById(R.id.l5);
            holder.container = convertView.findViewById(R.id.e);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            // A reused cell still holds the previous sticker's bitmap, which is cleared from the
            // view and recycled before the new one is bound.
            holder = (ViewHolder) convertView.getTag();
            holder.image.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        BMWBRes res = resources.get(position);
        // Only StickerImageRes items get a height and an image; any other resource leaves the cell
        // blank.
        if(res instanceof StickerImageRes){
            holder.container.getLayoutParams().height = itemSize;
            StickerImageRes asset = (StickerImageRes) res;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap=null;
            // A fresh bitmap is decoded on every bind, so scrolling back re-decodes it.
            holder.bitmap=asset.getLocalImageBitmap();
            holder.image.setImageBitmap(holder.bitmap);
        }
        holder.image.invalidate();
        return convertView;
    }
}
