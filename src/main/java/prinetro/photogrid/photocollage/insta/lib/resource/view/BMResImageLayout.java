/*
 * Turns each map of an OptionItemList into a cell with an image over a label, and all cells share
 * the row's width equally. Every change of adapter or selection rebuilds all the cells. The
 * selected cell tries its selected-state asset and falls back to the plain image. A click selects
 * that cell, which rebuilds the row, and then tells itemClickListener.
 */
package prinetro.photogrid.photocollage.insta.lib.resource.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogrid.photocollage.base.common.bitmap.BitmapLoader3;
import prinetro.photogrid.photocollage.insta.lib.resource.list.OptionItemList;

import java.util.Map;

/**
 * A row of option buttons (image over label) built from an OptionItemList. The selected option
 * shows its selected-state asset; a click selects the option and reports its "id".
 */
public class BMResImageLayout extends LinearLayout {

    /** Told the clicked option's view, "id" and label. */
    public interface ItemClickListener {
        void onItemClick(View view, int id, String name);
    }

    /**
     * Optional; when it is null, clicks still change the selection.
     */
    public ItemClickListener itemClickListener;
    private OptionItemList adapter;
    /**
     * Index of the selected cell. It is 0 until set, so the first option starts out selected.
     */
    private int selected;

    public BMResImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setSelectImageLocation(int position) {
        selected = position;
        // A selection set before the adapter is kept and shown once setAdapter runs.
        if (adapter != null) {
            refresh();
        }
    }

    public void setAdapter(OptionItemList adapter) {
        this.adapter = adapter;
        refresh();
    }

    private void refresh() {
        // Cells are not reused; each refresh creates new views and reloads the selected asset.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.getCount(); i++) {
            final Map<String, Object> item = adapter.getItem(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(getContext());
            // Only the selected cell reads the asset; if the read gives null, the cell shows the
            // plain "image".
            Bitmap bitmap = i == selected ? BitmapLoader3.loadFromAssets(getResources(), (String) item.get("imageSelAssetFile")) : null;
            image.setImageBitmap(bitmap != null ? bitmap : (Bitmap) item.get("image"));
            // The list's sizes are in dp, and multiplying by density gives pixels; for example, 40
            // dp at density 2.0 is 80 px.
            cell.addView(image, new LayoutParams((int) (adapter.getImageWidth() * density),
                    (int) (adapter.getImageHeight() * density)));
            TextView label = new TextView(getContext());
            label.setText((String) item.get("text"));
            // A missing or non-Integer colour leaves the label's default colour.
            if (item.get("textColor") instanceof Integer) {
                label.setTextColor((Integer) item.get("textColor"));
            }
            cell.addView(label);
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting first rebuilds the row, so the view passed to the listener is the
                    // clicked cell that has just been removed.
                    setSelectImageLocation(position);
                    if (itemClickListener != null) {
                        Object id = item.get("id");
                        // Falls back to the position when "id" is missing or not an Integer.
                        itemClickListener.onItemClick(v, id instanceof Integer ? (Integer) id : position,
                                (String) item.get("text"));
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly among the cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
