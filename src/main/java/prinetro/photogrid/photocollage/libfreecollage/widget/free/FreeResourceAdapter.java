/*
 * Backs a horizontal list of resource thumbnails in which one position is drawn as selected.
 * getView builds or reuses a ViewHolder per row, recycles the bitmaps that row showed before, and
 * then binds the resource's icon, label and background. GPU filter resources instead get their
 * thumbnail later, through a ResourceBitmapCallback. Every holder created is kept in holders so
 * that release can recycle all their bitmaps. holderByPosition maps each bound position to its
 * holder, so setSelectedIndex can restyle only the old and new rows without rebinding the list.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.filter.resource.GpuFilteredImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.ResourceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for free-collage resources such as borders and layouts.
 * Keeps the created {@link ViewHolder}s so their bitmaps can be recycled.
 */
public class FreeResourceAdapter extends ResourceAdapter implements BackgroundCallback
{

    /**
     * Items shown, indexed by list position; when null the list is empty and getView binds
     * nothing.
     */
    private BMWBRes[] resources;
    /**
     * Maps each position to the holder that last bound it; a holder sits under at most one key
     * because getView drops its old key before adding the new one.
     */
    private final SparseArray<ViewHolder> holderByPosition;

    /**
     * Every holder ever inflated, including rows now off screen, so release reaches all of their
     * bitmaps.
     */
    private List<ViewHolder> holders = new ArrayList();

    private LayoutInflater inflater;
    /** Context used for accessing colours and resources. */
    Context context;

    /**
     * When {@code true}, the currently selected position shows the resource's selected image
     * instead of a colour filter.
     */
    private final boolean showSelectedImage;

    private int selectedIndex = 0;

    public FreeResourceAdapter(Context context, BMWBRes[] items)
    {
        this(context, items, false);
    }

    /**
     * With isFull true, every item that is not a GpuFilteredImageRes must be a BMWBImageRes,
     * because the selected row is drawn from its selected bitmap through a cast.
     */
    public FreeResourceAdapter(Context context, BMWBRes[] items, boolean isFull)
    {
        super(context, items);
        this.context = context;
        resources = items;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        showSelectedImage = isFull;
        holderByPosition = new SparseArray();
    }

    /**
     * Recycles the bitmaps of every holder and then forgets both collections, so the adapter
     * tracks no rows until getView binds again.
     */
    @Override
    public void release()
    {
        for(int i = 0;i < holders.size(); i++)
        {
            ((ViewHolder)holders.get(i)).recycleViews();
        }
        holders.clear();
        holderByPosition.clear();
    }

    @Override
    public int getCount()
    {
        if(resources != null)
            return resources.length;
        return 0;
    }

    @Override
    public BMWBRes getItem(int index)
    {
        if(resources != null)
            return resources[index];
        return null;
    }

    @Override
    public long getItemId(int index)
    {
        return 0L;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent)
    {
        ViewGroup.LayoutParams lp;
        ViewHolder holder;

        // A new row looks up its image and text views once and stores the holder as the view's
        // tag, so reused row views skip those lookups.
        if(view == null)
        {
            view = inflater.inflate(R.layout.el, parent, false);
            ViewGroup relcontent = (ViewGroup)view.findViewById(R.id.r1);
            lp = relcontent.getLayoutParams();
            relcontent.setLayoutParams(lp);
            ImageView img = (ImageView)view.findViewById(R.id.la);
            ImageView maskImg = (ImageView)view.findViewById(R.id.lm);
            ImageView bgImg = (ImageView)view.findViewById(R.id.ln);
            TextView tv = (TextView)view.findViewById(R.id.a23);
            holder = new ViewHolder();
            holder.thumbnail = img;
            holder.overlay = maskImg;
            holder.label = tv;
            holder.background = bgImg;
            view.setTag(holder);
            holders.add(holder);

        }else
        {
            holder = (ViewHolder)view.getTag();
        }

        // A reused view with no holder tag yields null and nothing is bound.
        if(holder == null)
        {
            return null;
        }

        if(resources != null)
        {
            // Frees the bitmaps the row showed for its previous position before binding new ones,
            // so a reused row does not keep old bitmaps alive.
            holder.recycleViews();
            BMWBRes res = resources[index];

            res.setContext(context);

            // For GPU filter items the thumbnail is filled in asynchronously by the callback, and
            // no selection styling is applied on this path.
            if (res instanceof GpuFilteredImageRes)
            {
                ResourceBitmapCallback cb = new ResourceBitmapCallback(this, res, holder);
                res.loadBitmapAsync(cb);
            }
            else if(!showSelectedImage)
            {

                // In colour-filter mode the selected row is tinted with colour a9, and the tint is
                // cleared on every other row because a reused row may still carry it.
                holder.thumbnail.setImageBitmap(res.getIconBitmap());
                if(index == selectedIndex)
                {
                    holder.thumbnail.setColorFilter( context.getResources().getColor(R.color.a9) );
                }else
                {
                    holder.thumbnail.clearColorFilter();
                }
            } else
            {
                // In selected-image mode the highlight is the resource's selected bitmap rather
                // than a tint.
                if(index == selectedIndex)
                {
                    holder.thumbnail.setImageBitmap(((BMWBImageRes)res).getSelectedBitmap());
                } else
                {
                    holder.thumbnail.setImageBitmap(res.getIconBitmap());
                }
            }
            if(res.isShowText())
            {
                holder.label.setText(res.getShowText());
                holder.label.setVisibility(View.VISIBLE);
            } else
            {
                holder.label.setVisibility(View.GONE);
            }
            // The background gets the same icon bitmap as the thumbnail, so both views can hold
            // one bitmap; the isRecycled check in recycleImage keeps that bitmap from being
            // recycled twice.
            holder.background.setImageBitmap(res.getIconBitmap());
        }
        // indexOfValue returns an index into the map, not a key, which is what removeAt takes. For
        // example, if a holder bound at position 2 is reused for position 9, the entry under key 2
        // is removed and key 9 is added. A later setSelectedIndex(2) then finds no holder and
        // leaves the row that now shows position 9 alone.
        int oldKey = holderByPosition.indexOfValue(holder);
        if(oldKey >= 0)
            holderByPosition.removeAt(oldKey);
        holderByPosition.put(index, holder);

        return view;
    }

    @Override
    public void setSelectedIndex(int index)
    {
        if(index == selectedIndex)
            return;
        // Only rows that are currently bound are restyled; any other row gets the right look on
        // its next getView, which compares its index with selectedIndex.
        ViewHolder holder0 = (ViewHolder)holderByPosition.get(selectedIndex);
        if(holder0 != null)
        {
            if(showSelectedImage && !(resources[selectedIndex] instanceof GpuFilteredImageRes))
                holder0.thumbnail.setImageBitmap(resources[selectedIndex].getIconBitmap());
            else
                holder0.thumbnail.clearColorFilter();
        }
        selectedIndex = index;
        ViewHolder holder = (ViewHolder)holderByPosition.get(selectedIndex);
        if(holder != null)
        {
            // Applies the same rules as getView, so a row looks the same whether it is styled here
            // or on rebind.
            if(showSelectedImage && !(resources[selectedIndex] instanceof GpuFilteredImageRes))
                holder.thumbnail.setImageBitmap(((BMWBImageRes)resources[selectedIndex]).getSelectedBitmap());
            else
                holder.thumbnail.setColorFilter(context.getResources().getColor(R.color.a9));
        }
    }

    static class ViewHolder
    {
        public ImageView thumbnail;

        public ImageView overlay;

        public TextView label;

        public ImageView background;

        private ViewHolder() {}

        /**
         * The image is cleared before its bitmap is recycled, and the drawable is unhooked from
         * the view. The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
         */
        private void recycleImage(ImageView image)
        {
            if(image != null)
            {
                Drawable dd = image.getDrawable();
                image.setImageBitmap(null);
                if(dd != null)
                {
                    BitmapDrawable bmpdd = (BitmapDrawable)dd;
                    bmpdd.setCallback(null);
                    Bitmap bm = bmpdd.getBitmap();
                    if(bm != null && !bm.isRecycled())
                    {
                        bm.recycle();
                    }
                }
            }
        }

        /**
         * Only the thumbnail and background bitmaps are freed; the overlay and the label are left
         * as they are.
         */
        public void recycleViews()
        {
            recycleImage(thumbnail);
            recycleImage(background);
        }
    }

}
