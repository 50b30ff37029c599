/*
 * Lists the typefaces from BMInstaTextView's shared list as 48 dp "Abc" samples, using each
 * position as the typeface index. The cell whose position equals the drawer's typeface index is
 * drawn inverted, black on white. A click sets both the typeface and its index on the drawer,
 * redraws the field and refreshes the grid so the highlight moves. Count and items are read from
 * the list on every call, so they follow the list as it stands.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Grid of the loaded typefaces, each shown as a sample. A click sets the text's typeface.
 */
public class FontGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final PCP_TextFixedView textView;

    public FontGridAdapter(Context context, PCP_TextFixedView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public int getCount() {
        return BMInstaTextView.getTfList().size();
    }

    @Override
    public Object getItem(int position) {
        return BMInstaTextView.getTfList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused; anything else is replaced by a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 48)));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setText("Abc");
        // getItem returns the same list entry a click on this cell would set, so the sample shows
        // exactly that typeface.
        view.setTypeface((Typeface) getItem(position));
        BMTextDrawer drawer = textView.getTextDrawer();
        // With no drawer every cell is drawn unselected.
        boolean selected = drawer != null && drawer.getTypefaceIndex() == position;
        view.setTextColor(selected ? Color.BLACK : Color.WHITE);
        view.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BMTextDrawer drawer = textView.getTextDrawer();
        if (drawer == null) {
            return;
        }
        // The typeface draws the text, while the index is what getView compares for the highlight,
        // so both must be set.
        drawer.setTypeface((Typeface) getItem(position));
        drawer.setTypefaceIndex(position);
        textView.invalidate();
        notifyDataSetChanged();
    }
}
