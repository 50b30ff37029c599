/*
 * Feeds the horizontal list of sticker groups from StickerDataSource; each row shows a group's
 * icon and title, a highlighted background for the selected index, a lock badge and a premium
 * badge. Every inflated row holder is kept so that their icon bitmaps can be recycled together
 * when the selection changes or the owning view releases. Page helpers translate between the
 * pager's global page numbers and the group that owns them.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.online.sticker.download.StickerKeys;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StickerAdapter extends BaseAdapter {
    /**
     * Position of the highlighted row; starts at the first group.
     */
    private int selectedIndex = 0;
    private Context context;
    /**
     * Holders created by getView, retained so recycleHolders can free their icon bitmaps; the list
     * is emptied on each recycle and only refills as new rows are inflated.
     */
    private List<StickerAdapter.StickerViewHolder> holders;
    private StickerDataSource dataSource;
    VerStickerView stickerView;

    public StickerAdapter(Context context, VerStickerView stickerView, StickerDataSource dataSource) {
        this.dataSource = dataSource;
        this.holders = new ArrayList();
        this.context = context;
        this.stickerView = stickerView;
    }

    /**
     * Takes a global page number, not a list position, and returns the index of the group whose
     * page range contains it.
     */
    public int pageOf(int page) {
        return this.dataSource.pageIndexOf(page);
    }

    /**
     * Eight per page between the position and the group's first page: position 3 in a group
     * starting at page 1 gives (3 - 1) * 2 * 4 = 16.
     */
    public int computeOffset(StickerItem item, int position) {
        return (position - item.getStartIndex()) * 2 * 4;
    }

    /**
     * Null or empty names return -1 without searching; otherwise the first group with that title,
     * or -1.
     */
    public int indexOfSticker(String sticker) {
        return TextUtils.isEmpty(sticker)?-1:this.dataSource.indexOfName(sticker);
    }

    public void recycleHolders() {
        Iterator iterator = this.holders.iterator();

        while (iterator.hasNext()) {
            StickerAdapter.StickerViewHolder holder = (StickerAdapter.StickerViewHolder) iterator.next();
            holder.recycle();
        }

        this.holders.clear();
    }

    /**
     * Recycling before notifyDataSetChanged means each visible row reloads its icon on the
     * following getView calls.
     */
    public void setSelected(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.recycleHolders();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.dataSource != null ? this.dataSource.getCount() : 0;
    }

    @Override
    public StickerItem getItem(int position) {
        // Null without a data source, and getRes also returns null while its list is empty.
        return this.dataSource != null ? this.dataSource.getRes(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        StickerAdapter.StickerViewHolder holder;
        // A new row is inflated, its child views looked up once and stored as the tag, and its
        // holder tracked for later recycling.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.j5, parent, false);
            holder = new StickerAdapter.StickerViewHolder();
            holder.iconView = (ImageView) view.findViewById(R.id.zi);
            holder.titleView = (TextView) view.findViewById(R.id.zk);
            holder.lockIcon = (ImageView) view.findViewById(R.id.lw);
            holder.premiumIcon = (ImageView) view.findViewById(R.id.lv);
            holder.selectionBg = view.findViewById(R.id.zj);
            view.setTag(holder);
            this.holders.add(holder);
        } else {
            // A reused row has its previous bitmap recycled before the new icon is set below.
            holder = (StickerAdapter.StickerViewHolder) view.getTag();
            holder.recycle();
        }

        if (this.selectedIndex == position) {
            // The selected row gets a fixed literal colour; every other row takes a colour from
            // resources.
            holder.selectionBg.setBackgroundColor(-921103);
        } else {
            holder.selectionBg.setBackgroundColor(this.context.getResources().getColor(R.color.no));
        }

        if (this.dataSource != null) {
            // The bitmap returned by loadIcon is set directly; the icon and lock views are passed
            // along to it.
            holder.iconView.setImageBitmap(dataSource.getRes(position)
                    .loadIcon(holder.iconView, holder.lockIcon));
            holder.titleView.setText(this.dataSource.getRes(position).getTitle());
        }

        // The lock badge follows the item's own lock-visibility flag.
        if ((this.dataSource.getRes(position)).isLockVisible()) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
        }

        // The premium badge shows only for premium groups whose title has no stored value under
        // the unlocked-stickers key; once any value is stored for that title the badge hides.
        if ((this.dataSource.getRes(position)).isPremium()
                && AnalyticsEventKeys.getValue(this.context, StickerKeys.UNLOCKED_STICKERS,
                this.dataSource.getRes(position).getTitle()) == null) {
            holder.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            holder.premiumIcon.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches a row's views; only the icon view's bitmap is ever recycled.
     */
    private static class StickerViewHolder {
        public ImageView iconView;
        public View selectionBg;
        public TextView titleView;
        public ImageView lockIcon;
        public ImageView premiumIcon;

        /**
         * The drawable is detached from the view first, then its bitmap recycled unless already
         * recycled; the cast requires the icon drawable to be a BitmapDrawable, otherwise
         * ClassCastException is thrown.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                imageView.setImageBitmap((Bitmap) null);
                if (drawable != null) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    bd.setCallback((Drawable.Callback) null);
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }

        }

        public void recycle() {
            this.recycleImage(this.iconView);
        }
    }
}
