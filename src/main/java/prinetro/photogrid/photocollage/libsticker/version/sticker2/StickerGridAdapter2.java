/*
 * Backs a grid of sticker thumbnails. A StickerListAdapter built by StickerModeManager supplies
 * the cell count and a StickerSection for each position, and that section's bitmap fills the
 * cell's thumbnail. A list of selected StickerItem entries decides whether each cell's badge
 * shows. Cells are inflated once and reused through a ViewHolder kept in the view's tag, and every
 * holder created is tracked so recycleHolders can free the thumbnail bitmaps together. The two
 * replace methods call notifyDataSetChanged, while setMode and setModeAndCategory only swap the
 * data source and do not notify the grid.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.callback.StickerCallback;
import prinetro.photogrid.photocollage.libsticker.version.sticker.StickerItem;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerModeManager.StickerMode;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter2 extends BaseAdapter implements StickerCallback {
    private Context context;
    /**
     * Group name that ONLINE-mode selection matches item names against; assigned by
     * setModeAndCategory.
     */
    private String category;
    /**
     * Current sticker mode; ONLINE makes isSelected also require a name match.
     */
    private StickerMode mode;
    /**
     * Source of the count and the per-position sections; while null the grid has no cells.
     */
    private StickerListAdapter dataSource;
    /**
     * Selected items; only their index and name are read here.
     */
    private List<StickerItem> stickers;
    /**
     * Holders inflated since the last recycleHolders, kept so their thumbnail bitmaps can be freed
     * in one pass.
     */
    private List<ViewHolder> holders;

    private Handler handler = new Handler();

    /**
     * Chooses the data source from the mode StickerModeManager derives for the category, scoped to
     * the given group.
     */
    public StickerGridAdapter2(Context context, String category, StickerGroup stickerGroup) {
        this.mode = StickerMode.STICKER1;
        this.context = context;
        this.holders = new ArrayList<>();
        this.stickers = new ArrayList<>();

        StickerMode mode = StickerModeManager.getMode(category);
        this.dataSource = StickerModeManager.createGroupAdapter(this.context, mode, stickerGroup);
    }

    /**
     * A position counts as selected when any selected item has that index. For example, an item
     * with index 3 and name A marks cell 3 in other modes, but in ONLINE mode it does so only
     * while category is A.
     */
    private boolean isSelected(int position) {
        for (StickerItem item : stickers) {
            if (mode == StickerMode.ONLINE) {
                if (item.index == position && TextUtils.equals(item.name, category)) {
                    return true;
                }
            } else {
                if (item.index == position) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Caches one cell's thumbnail and badge views and lives in that cell's tag.
     */
    private static class ViewHolder {
        public ImageView thumbnail;
        public ImageView badge;

        /**
         * Clears the view before recycling so it never draws a recycled bitmap; any drawable
         * present must be a BitmapDrawable for the cast to succeed.
         */
        private void recycleImage(ImageView view) {
            if (view == null) return;
            Drawable drawable = view.getDrawable();
            view.setImageBitmap(null);

            if (drawable != null) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmapDrawable.setCallback(null);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }

        /**
         * Frees only the thumbnail; the badge image is left in place.
         */
        public void recycle() {
            recycleImage(this.thumbnail);
        }
    }

    /**
     * Frees every tracked thumbnail bitmap and empties the list. Views still on screen keep their
     * holders in their tags, so reusing them later still works.
     */
    public void recycleHolders() {
        for (ViewHolder holder : holders) {
            holder.recycle();
        }

        holders.clear();
    }

    /**
     * Builds a data source from the mode alone, without a group.
     */
    public void setMode(StickerMode mode) {
        this.mode = mode;
        this.dataSource = StickerModeManager.createAdapter(this.context, this.mode);
    }

    /**
     * Stores the group's name as category so ONLINE selection can match against it.
     */
    public void setModeAndCategory(StickerMode mode, StickerGroup stickerGroup) {
        String category = stickerGroup.getName();
        this.mode = mode;
        this.category = category;
        this.dataSource = StickerModeManager.createGroupAdapter(this.context, this.mode, stickerGroup);
    }

    /**
     * Frees the current thumbnails, keeps only the items whose name equals category, then redraws.
     * For example, items named A, B, A with category A leave two selected entries.
     */
    public void replaceStickers(List<StickerItem> items, StickerMode mode, String category) {
        recycleHolders();

        stickers.clear();
        for (StickerItem item : items) {
            if (TextUtils.equals(item.name, category)) {
                stickers.add(item);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Applies the same filtering and redraw as replaceStickers.
     */
    public void replaceStickersByCategory(List<StickerItem> items, String category) {
        recycleHolders();

        stickers.clear();
        for (StickerItem item : items) {
            if (TextUtils.equals(item.name, category)) {
                stickers.add(item);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.dataSource != null) {
            return this.dataSource.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a cell and its holder on first use, or reuses the tagged holder. It then loads the
     * bitmap for this position and sets the badge.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.gw, parent, false);
            holder = new ViewHolder();

            holder.thumbnail = ((ImageView) view.findViewById(R.id.q7));
            holder.badge = ((ImageView) view.findViewById(R.id.q8));

            view.setTag(holder);

            // Tracked so that recycleHolders can free this holder's bitmap later.
            holders.add(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // Frees the bitmap of the position this cell showed before, before a new one is loaded
            // into it.
            holder.recycle();
        }

        ImageView imageView = holder.thumbnail;
        if (this.dataSource != null) {
            StickerSection section = this.dataSource.getRes(position);
            Bitmap bitmap = section.loadBitmap(imageView);
            imageView.setImageBitmap(bitmap);
        }

        // INVISIBLE, rather than GONE, keeps the cell's layout the same whether or not it is
        // selected.
        if (isSelected(position)) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            holder.badge.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
