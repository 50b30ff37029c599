/*
 * Grid adapter over the sticker groups of the StickerManager singleton. The count and the items
 * come directly from the manager's list. Each cell shows the group's icon, its name, a new tag and
 * a download icon. A view holder is created for each newly inflated cell and kept in a list, so
 * recycleHolders can free all their icon bitmaps at once. setPosition stores a position, frees
 * those bitmaps and asks the grid to redraw, and each redrawn cell loads its icon again in
 * getView.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.online.sticker.download.StickerKeys;
import prinetro.photogrid.photocollage.action.ActionListener;

import java.util.ArrayList;
import java.util.List;

public class StickerGridAdapter extends BaseAdapter implements ActionListener {
    private Context context;
    /**
     * Holds each holder created for an inflated cell; recycleHolders empties it.
     */
    private List<StickerItemViewHolder> holders;
    private StickerManager stickerManager;
    private int position = 0;
    public StickerGridAdapter(Context context) {
        this.stickerManager = StickerManager.getInstance(context);
        this.holders = new ArrayList<StickerItemViewHolder>();
        this.context = context;
    }

    /**
     * Frees the icon bitmap of each tracked holder, then empties the list. Cells that are already
     * inflated are not added back, so a later call skips their holders.
     */
    public void recycleHolders() {
        for (StickerItemViewHolder holder : holders) {
            holder.recycle();
        }
        holders.clear();
    }

    /**
     * Recycling happens before notifyDataSetChanged, so visible cells lose their icons until the
     * redraw calls getView and loads them again.
     */
    public void setPosition(int pos) {
        position = pos;
        recycleHolders();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if(null != stickerManager) {
            // One cell per group in the manager's list, so the grid size follows the manager's
            // count.
            return stickerManager.getCount();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if(null != stickerManager) {
            return stickerManager.getRes(position);
        }else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerItemViewHolder holder = null;
        if(null == convertView) {
            // A cell is inflated only when no view is offered for reuse. Its child views are
            // looked up once and cached in the holder through setTag.
            convertView = LayoutInflater.from (context).inflate (R.layout.gy, parent, false);
            holder = new StickerItemViewHolder ();
            holder.icon = (ImageView)convertView.findViewById(R.id.zi);
            holder.title = (TextView) convertView.findViewById(R.id.zk);
            holder.newTag = (ImageView) convertView.findViewById(R.id.lw);
            holder.downloadIcon = (ImageView) convertView.findViewById(R.id.lv);
            holder.root = convertView.findViewById(R.id.zj);
            convertView.setTag(holder);
            // Only holders created here are tracked, so the list grows with the number of inflated
            // cells, not with the number of getView calls.
            holders.add(holder);
        }else {
            holder = (StickerItemViewHolder) convertView.getTag();
            // A reused cell still shows the previous group's icon, and recycling frees that bitmap
            // before the next one is set.
            holder.recycle();
        }

        if(null != stickerManager) {
            // loadIcon receives both the icon view and the new-tag view and returns the bitmap to
            // show now. The new-tag visibility is set again just below from isShowNew.
            holder.icon.setImageBitmap(stickerManager.getRes(position).loadIcon(holder.icon, holder.newTag));

            holder.title.setText(stickerManager.getRes(position).getName());
        }

        // StickerManager sets the show-new flag for bundled groups first seen at the current app
        // version and for online groups that were absent from the last stored online config.
        if (stickerManager.getRes(position).isShowNew()) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }

        // Locked groups that have not been downloaded yet show the download icon
        if (stickerManager.getRes(position).isLocked() && PrefsHelper.getString(context, StickerKeys.STORE_NAME,
                stickerManager.getRes(position).getName()) == null) {
            holder.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.downloadIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches a cell's child views. recycle releases only the icon image.
     */
    private static class StickerItemViewHolder {

        public ImageView icon;
        public ImageView downloadIcon;
        public TextView title;
        public ImageView newTag;
        public View root;

        /**
         * The cast requires each drawable found here to be a BitmapDrawable, which is what
         * setImageBitmap installs. Null views, null drawables and bitmaps that are null or already
         * recycled are left alone.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable drawable = imageView.getDrawable();
                // The view drops its drawable before the bitmap is recycled, so it is not left
                // holding a recycled bitmap.
                imageView.setImageBitmap(null);
                if (drawable != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    // Detaching the callback stops the drawable from referring back to the view.
                    bitmapDrawable.setCallback(null);
                    Bitmap bitmap  = bitmapDrawable.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(icon);
        }
    }
}
