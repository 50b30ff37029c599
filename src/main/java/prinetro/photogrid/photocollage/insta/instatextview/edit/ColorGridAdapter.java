/*
 * Shows each ColorPalette colour as a 30 dp swatch and, on click, sets that colour on the text
 * field and records its palette index in the field's text drawer. The marked cell is held in
 * selected, where -1 means none. A click, clearSelection or refresh sets it and redraws the grid,
 * and getView outlines only the matching cell. Clicks do nothing while the field has no drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.color.ColorPalette;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Grid of the palette's colours. A click gives the text that colour and marks its cell.
 */
public class ColorGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final PCP_TextFixedView textView;
    private int selected = -1;

    public ColorGridAdapter(Context context, PCP_TextFixedView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public int getCount() {
        return ColorPalette.colorCount;
    }

    @Override
    public Object getItem(int position) {
        return ColorPalette.getColor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, so its layout and background are set again on every call and
        // a reused cell loses any old outline.
        View view = convertView != null ? convertView : new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 30)));
        int color = ColorPalette.getColor(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(color);
        if (position == selected) {
            // A light colour is marked in black and a dark one in white.
            int light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
            swatch.setStroke(DisplayUtil.dip2px(context, 3), light > 140 ? Color.BLACK : Color.WHITE);
        }
        view.setBackground(swatch);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no field or no drawer there is no text being edited, so nothing changes.
        BMTextDrawer drawer = textView == null ? null : textView.getTextDrawer();
        if (drawer == null) {
            return;
        }
        // The field's setTextColor also passes the colour to its drawer; the index is stored
        // separately so refresh can mark this cell later.
        textView.setTextColor(ColorPalette.getColor(position));
        drawer.setColorIndex(position);
        selected = position;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected = -1;
        notifyDataSetChanged();
    }

    /** Marks the cell of the text's current colour, if it is a palette colour. */
    public void refresh() {
        BMTextDrawer drawer = textView == null ? null : textView.getTextDrawer();
        // The mark follows the index kept in the drawer, not the colour itself.
        selected = drawer == null ? -1 : drawer.getColorIndex();
        notifyDataSetChanged();
    }
}
