/*
 * Supplies the group strip with one row per group in the shared StickerLibrary, showing each
 * group's icon bitmap and a frame behind the selected row. Every holder created here is tracked,
 * so a selection change can recycle all shown bitmaps before notifyDataSetChanged has the rows
 * redrawn with icons from the library. A reused row view gets its holder back from the view tag
 * and recycles its old bitmap before a new one is set.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.model.StickerObserver;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends BaseAdapter implements StickerObserver {


    /**
     * Holders created by getView, emptied by recycleHolders. A holder later reached through a
     * reused view's tag is not added again.
     */
    private List<StickerViewHolder> viewHolders;
    private StickerLibrary library;
    /**
     * Starts at 0, so the first group is framed until another is selected.
     */
    private int selectedPosition = 0;
    private Context context;

    public StickerAdapter(Context context) {
        this.library = StickerLibrary.getInstance(context);
        this.viewHolders = new ArrayList<>();
        this.context = context;
    }

    /**
     * Recycles each tracked thumbnail's bitmap, then forgets the holders.
     */
    public void recycleHolders() {
        for (StickerViewHolder holder : viewHolders) {
            holder.recycle();
        }
        viewHolders.clear();
    }

    /**
     * Recycling comes before notifyDataSetChanged so the redraw sets new bitmaps over the cleared
     * ones. The position is not range-checked.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        recycleHolders();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no library the strip is empty.
        if (library != null) return library.getCount();
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (library != null) {
            return library.getRes(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so ids do not stay stable when the group list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        StickerViewHolder holder = null;

        // Only a freshly inflated row is added to viewHolders; a reused row takes its holder from
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dl, viewGroup, false);
            holder = new StickerViewHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.zi);
            holder.selectionFrame = view.findViewById(R.id.zj);
            view.setTag(holder);
            viewHolders.add(holder);
        } else {
            holder = (StickerViewHolder) view.getTag();
            // Frees the bitmap left from the row's previous position before the new icon is set.
            holder.recycle();
        }

        if (library != null)
            holder.thumbnail.setImageBitmap(library.getRes(position).getIconBitmap());

        // The selected row gets the frame drawable; the others get color 0, which is fully
        // transparent.
        if (position == selectedPosition) {
            holder.selectionFrame.setBackgroundResource(R.drawable.bf);
        } else {
            holder.selectionFrame.setBackgroundColor(0);
        }


        return view;
    }

    /**
     * Holds one row's thumbnail and selection frame views.
     */
    private static class StickerViewHolder {
        public ImageView thumbnail;
        public View selectionFrame;


        /**
         * Null views are ignored.
         */
        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable d = imageView.getDrawable();
                // The image is cleared before recycling so the view never draws a recycled bitmap.
                imageView.setImageBitmap(null);

                if (d != null) {
                    // The cast expects a BitmapDrawable; any other drawable throws
                    // ClassCastException here.
                    BitmapDrawable drawable = (BitmapDrawable) d;
                    // Detaches the drawable from the view before its bitmap is freed.
                    drawable.setCallback(null);
                    Bitmap bitmap = drawable.getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(thumbnail);
        }
    }
}
