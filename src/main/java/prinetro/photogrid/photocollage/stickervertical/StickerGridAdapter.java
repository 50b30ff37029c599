/*
 * Backs one grid page of the sticker pager. loadPage builds a StickerPageProvider for a group,
 * starting at the first sticker of the page, and getCount, getItem and getView read from that
 * provider. Every ImageView that getView creates is kept, so release can later drop the page and
 * recycle the bitmaps those views show. Until loadPage has run, the grid reports no items.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the panel's pager: up to eight stickers of a group.
 */
public class StickerGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Every ImageView built by getView is added here and kept until release clears the list, so
     * release can reach the pictures they show.
     */
    private final List<ImageView> views = new ArrayList<>();
    private StickerPageProvider page;

    public StickerGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows group's stickers from startIndex (the first of the page) on.
     */
    void loadPage(StickerItem group, int startIndex) {
        // Each call replaces the previous page with a fresh provider. If the group is offline and
        // its sticker names are null, the new provider has nothing added.
        page = new StickerPageProvider(context);
        if (group.isOnline()) {
            page.addOnlinePages(group, startIndex);
        } else if (group.getStickerNames() != null) {
            page.addCachedPages(group, startIndex);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return page != null ? page.getCount() : 0;
    }

    @Override
    public StickerItem getItem(int position) {
        // Reads the current page. While page is null, getCount returns 0, so the grid has no
        // position to ask for.
        return page.getRes(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            int size = DisplayUtil.dpToPx(context, 64);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            views.add(view);
        }
        // A view that already shows this sticker keeps its thumbnail, loaded or on its way.
        if (view.getTag() != getItem(position)) {
            view.setTag(getItem(position));
            view.setImageBitmap(getItem(position).loadIcon(view, null));
        }
        return view;
    }

    /**
     * Empties the page and frees the pictures it showed.
     */
    public void release() {
        // The provider is dropped first, so the notify at the end finds a count of 0 and empties
        // the grid.
        page = null;
        for (ImageView view : views) {
            Drawable drawable = view.getDrawable();
            // The bitmap is detached from its view before it is recycled, so no view is left
            // holding a recycled bitmap.
            view.setImageBitmap(null);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        // Cleared so that later getView calls build fresh views, and a second release has nothing
        // left to free.
        views.clear();
        notifyDataSetChanged();
    }
}
