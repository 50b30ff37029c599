/*
 * Supplies the background picker with one cell per background resource and styles each cell by the
 * resource's type. Bitmap resources show their icon bitmap, color resources show a solid
 * ColorDrawable background, and gradient resources show a copy of their gradient drawable. Items
 * come from a BackgroundResourceSource for the mode passed to the constructor or to loadItems.
 * Sizes are given in dp through setItemSizes. Every view holder created is kept in a list, so
 * recycleAll can free the bitmaps of all cells; CollageBackgroundView calls it before replacing or
 * releasing the adapter.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBColorRes;
import prinetro.photogrid.photocollage.insta.lib.view.image.BMBorderImageView;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BitmapBackgroundRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;

import java.util.ArrayList;
import java.util.List;

public class BackgroundListAdapter extends BaseAdapter {
    private Context context;
    private List<BMWBRes> items;
    /**
     * Cell height in pixels; it starts at 50 dp and setItemSizes overwrites it.
     */
    int itemHeight;
    /**
     * Cell width in pixels; it stays 0 until setItemSizes runs, so a cell built before then gets
     * width 0.
     */
    int itemWidth;
    /**
     * Gap in pixels, split into equal left and right margins around each image.
     */
    int itemSpacing;
    /**
     * Every holder that getView has created, kept so recycleAll can reach the bitmaps of cells
     * still in use.
     */
    private List<BackgroundItemViewHolder> holders;

    public BackgroundListAdapter(Context context, int n) {
        this.items = new ArrayList<>();
        this.holders = new ArrayList<>();
        this.context = context;
        this.itemHeight = DisplayUtil.dip2px(context, 50.0f);
        this.loadItems(n);
    }

    /**
     * Empties the item list and releases every tracked cell. A shown BitmapDrawable has its
     * callback detached and its bitmap recycled, then the holder's own bitmap is recycled and
     * cleared.
     */
    public void recycleAll() {
        if (this.items != null) {
            this.items.clear();
        }
        for (int i = 0; i < this.holders.size(); ++i) {
            BackgroundItemViewHolder holder = this.holders.get(i);
            // The cast requires the image's drawable to be a BitmapDrawable or null.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) holder.image.getDrawable();
            if (bitmapDrawable != null) {
                // Resource id 0 removes the image's background.
                holder.image.setBackgroundResource(0);
                bitmapDrawable.setCallback(null);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            // The image is detached from its bitmap before the holder's bitmap is recycled, so the
            // view is not left pointing at a recycled bitmap.
            holder.image.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        // Views created before this call are no longer tracked.
        this.holders.clear();
    }

    /**
     * Replaces the items with those for the given mode. recycleAll runs first: it frees cell
     * bitmaps and also empties the item list, so the new items are not appended to the old ones.
     */
    public void loadItems(int mode) {
        this.recycleAll();
        // With mode 2 the source yields the gradient backgrounds; any other mode yields an empty
        // list, leaving the adapter with no items.
        BackgroundResourceSource source = new BackgroundResourceSource(this.context, mode, null);
        int count = source.getCount();
        for (int i = 0; i < count; ++i) {
            this.items.add(source.getRes(i));
        }
    }

    /**
     * Arguments are height, width and spacing in that order, each in dp and stored as pixels.
     */
    public void setItemSizes(int n, int n2, int n3) {
        this.itemHeight = DisplayUtil.dip2px(this.context, (float) n);
        this.itemWidth = DisplayUtil.dip2px(this.context, (float) n2);
        this.itemSpacing = DisplayUtil.dip2px(this.context, (float) n3);
    }

    @Override
    public int getCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int n) {
        return this.items.get(n);
    }

    @Override
    public long getItemId(int n) {
        // The position doubles as the id, so ids refer to different items after loadItems reloads
        // the list.
        return n;
    }

    @Override
    @SuppressLint(value={"NewApi"})
    public View getView(int i, View view, ViewGroup viewGroup) {
        BackgroundItemViewHolder holder;
        // A new cell is inflated, given the current item size, and its holder is registered for
        // recycleAll.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.dx, viewGroup, false);
            // Only new cells get their root size here, so a reused cell keeps the root size it had
            // when it was inflated.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = this.itemHeight;
            lp.width = this.itemWidth;
            holder = new BackgroundItemViewHolder();
            holder.image = (BMBorderImageView) view.findViewById(R.id.l5);
            holder.checkMark = (ImageView) view.findViewById(R.id.t4);
            holder.container = view.findViewById(R.id.e);
            holder.label = (TextView) view.findViewById(R.id.m6);
            view.setTag(holder);
            this.holders.add(holder);
        } else {
            // A reused cell detaches and recycles the bitmap of its previous item before the new
            // item is shown.
            holder = (BackgroundItemViewHolder) view.getTag();
            holder.image.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        // The check mark is hidden first and shown again only for the gradient named white.
        holder.checkMark.setVisibility(View.GONE);
        BMWBRes bmwbRes = this.items.get(i);
        // Shows the resource's own text in its own color; when the resource has a text background,
        // that background is stretched to the item width.
        if (bmwbRes.isShowText()) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(bmwbRes.getShowText());
            holder.label.setTextColor(bmwbRes.getTextColor());
            if (bmwbRes.hasTextBg()) {
                view.findViewById(R.id.m_).getLayoutParams().width = this.itemWidth;
                view.findViewById(R.id.m_).setBackgroundColor(bmwbRes.getTextBgColor());
            }
        }
        // A bitmap resource shows its icon, cropped to fill the cell.
        if (bmwbRes instanceof BitmapBackgroundRes) {
            BitmapBackgroundRes bitmapBackgroundRes = (BitmapBackgroundRes) bmwbRes;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.container.getLayoutParams().height = this.itemHeight;
            // The container is wider than the image by the spacing; for example, width 96 px and
            // spacing 16 px give a 112 px container with 8 px margins on each side of the image.
            holder.container.getLayoutParams().width = this.itemWidth + this.itemSpacing;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            // The cast requires the image's layout params to be FrameLayout params or null; new
            // params are created when there are none, otherwise the existing ones are resized.
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
            } else {
                layoutParams.width = this.itemWidth;
                layoutParams.height = this.itemHeight;
            }
            layoutParams.leftMargin = this.itemSpacing / 2;
            layoutParams.rightMargin = this.itemSpacing / 2;
            holder.image.setLayoutParams(layoutParams);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.bitmap = null;

            // The holder keeps the icon, so the next reuse of this cell or recycleAll recycles it.
            holder.bitmap = bitmapBackgroundRes.getIconBitmap();

            holder.image.setImageBitmap(holder.bitmap);
        } else if (bmwbRes instanceof BMWBColorRes) {
            BMWBColorRes colorRes = (BMWBColorRes) bmwbRes;
            holder.image.setImageBitmap(null);
            holder.container.getLayoutParams().height = this.itemHeight;
            holder.container.getLayoutParams().width = this.itemWidth + this.itemSpacing;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
            } else {
                layoutParams.width = this.itemWidth;
                layoutParams.height = this.itemHeight;
            }
            layoutParams.leftMargin = this.itemSpacing / 2;
            layoutParams.rightMargin = this.itemSpacing / 2;
            holder.image.setLayoutParams(layoutParams);
            holder.image.setImageBitmap(null);
            // When the color equals the o5 color resource, a 1 dp border in the ct color is turned
            // on.
            if (this.context.getResources().getColor(R.color.o5) == colorRes.getColorValue()) {
                holder.image.setShowBorder(true);
                holder.image.setBorderColor(this.context.getResources().getColor(R.color.ct));
                holder.image.setBorderWidth(DisplayUtil.dip2px(this.context, 1.0f));
            }
            ColorDrawable colorDrawable = new ColorDrawable(colorRes.getColorValue());
            // The bounds take the image's current width and height, which are 0 before its first
            // layout.
            colorDrawable.setBounds(0, 0, holder.image.getWidth(), holder.image.getHeight());
            // setBackground is used above API level 16; at level 16 and below, the older
            // setBackgroundDrawable sets the same drawable.
            if (Build.VERSION.SDK_INT > 16) {
                holder.image.setBackground(colorDrawable);
            } else {
                holder.image.setBackgroundDrawable(colorDrawable);
            }
            holder.image.invalidate();
            // A color cell owns no bitmap, so any bitmap still held by the holder is recycled and
            // cleared.
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        } else if (bmwbRes instanceof GradientBackgroundRes) {
            // A gradient resource shows a gradient drawable as the image's background.
            GradientBackgroundRes gradientRes = (GradientBackgroundRes) bmwbRes;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.container.getLayoutParams().height = this.itemHeight;
            holder.container.getLayoutParams().width = this.itemWidth + this.itemSpacing;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
            } else {
                layoutParams.width = this.itemWidth;
                layoutParams.height = this.itemHeight;
            }
            layoutParams.leftMargin = this.itemSpacing / 2;
            layoutParams.rightMargin = this.itemSpacing / 2;
            holder.image.setLayoutParams(layoutParams);
            // The background left by an earlier item is cleared first, so the white gradient shows
            // only the check mark.
            holder.image.setBackground(null);
            if ("white".equals(bmwbRes.getName())) {
                holder.checkMark.setVisibility(View.VISIBLE);
            } else {
                GradientDrawable newDrawable = gradientRes.getGradientDrawable();
                newDrawable.setBounds(0, 0, holder.image.getWidth(), holder.image.getHeight());
                // A copy is used so the shared drawable's state is not changed by this view
                newDrawable = (GradientDrawable) newDrawable.getConstantState().newDrawable();
                if (Build.VERSION.SDK_INT > 16) {
                    holder.image.setBackground(newDrawable);
                } else {
                    holder.image.setBackgroundDrawable(newDrawable);
                }
            }
        }
        // Invalidated for every type, so the new image or background is drawn.
        holder.image.invalidate();
        return view;
    }

    /**
     * Per-cell state stored as the cell view's tag; bitmap is the one this cell recycles when it
     * is reused or when recycleAll runs.
     */
    public final class BackgroundItemViewHolder {
        public Bitmap bitmap;
        public BMBorderImageView image;
        public View container;
        public ImageView checkMark;
        public TextView label;
    }
}
