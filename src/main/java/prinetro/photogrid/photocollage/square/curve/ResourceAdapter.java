/*
 * Shows a list of BMWBRes items, each as a cell built in code: a 60 dp picture above an 11 sp
 * label. The constructor makes one thumbnail of the photo and gives it to every CurvePreset in the
 * list, so their pictures come from loadBitmapAsync filtering that thumbnail. Binding sets the
 * label, colours it for selectedPosition, and hands the holder to an image listener and a click
 * listener; the selection and the item listener sit in package-visible fields.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.square.filter.SquareViewaSDSASelectorFilter;

import java.util.List;

/**
 * The row of curve presets, each shown on a square thumbnail of the photo; the picked one is
 * marked.
 */
public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ViewHolder> {

    /** Told the position and resource of a picked preset. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, BMWBRes res);
    }

    /**
     * Raw list: each item is cast to BMWBRes on binding, so every entry must be one.
     */
    final List resList;
    OnItemSelectedListener listener;
    /**
     * -1 marks no item, since no position matches it.
     */
    int selectedPosition = -1;
    private final Context context;

    public ResourceAdapter(Context context, List resList, Bitmap bitmap) {
        this.context = context;
        this.resList = resList;
        // One thumbnail, at the same 60 dp as the cells, shared by every preset; other items in
        // the list are left as they are.
        Bitmap thumbnail = SquareViewaSDSASelectorFilter.cropToSquare(bitmap, DisplayUtil.dip2px(context, 60f));
        for (Object res : resList) {
            if (res instanceof CurvePreset) {
                ((CurvePreset) res).setSourceBitmap(thumbnail);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = DisplayUtil.dip2px(context, 60f);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DisplayUtil.dip2px(context, 4f);
        item.setPadding(padding, padding, padding, padding);
        RoundImageViewaSD image = new RoundImageViewaSD(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextSize(11f);
        item.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item, image, name, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BMWBRes res = (BMWBRes) resList.get(position);
        holder.name.setText(res.getName());
        // The picked cell's label is blue, the others white; a change of selectedPosition shows
        // only once the cells are bound again.
        holder.name.setTextColor(position == selectedPosition ? Color.rgb(0x1E, 0x88, 0xE5) : Color.WHITE);
        // A CurvePreset calls the listener at once, on this thread, with the thumbnail filtered by
        // its curves or with its icon when it has no thumbnail.
        res.loadBitmapAsync(new ImageLoadListener(holder));
        // A new click listener on every bind, holding this holder and the adapter.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, this));
    }

    @Override
    public int getItemCount() {
        return resList.size();
    }

    /** One preset's cell. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView name;
        final ResourceAdapter adapter;

        ViewHolder(LinearLayout item, ImageView imageView, TextView name, ResourceAdapter adapter) {
            super(item);
            this.imageView = imageView;
            this.name = name;
            this.adapter = adapter;
        }
    }
}
