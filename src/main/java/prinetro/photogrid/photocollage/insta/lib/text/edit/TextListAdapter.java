/*
 * Builds one row per typeface returned by BMInstaTextView.getTfList, each showing a fixed sample
 * in that typeface. Each row stores its position as a tag, so the one shared click handler knows
 * which typeface to apply. The handler applies it to the drawer of the fixed view given through
 * setTextFixedView, and taps do nothing until that view and its drawer exist.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * List of the loaded typefaces, each row a sample in its typeface. A tap gives the edited text
 * that typeface.
 */
class TextListAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private PCP_TextFixedView textFixedView;

    TextListAdapter(Context context) {
        this.context = context;
    }

    void setTextFixedView(PCP_TextFixedView textFixedView) {
        this.textFixedView = textFixedView;
    }

    /**
     * Fetched anew on each call, so rows follow the current list. getCount treats a null list as
     * empty, while getItem, getView and onClick need a non-null one.
     */
    private List<Typeface> typefaces() {
        return BMInstaTextView.getTfList();
    }

    @Override
    public int getCount() {
        return typefaces() == null ? 0 : typefaces().size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        // Only a new row is styled and given the click listener. A recycled row keeps those and
        // just receives the typeface and tag of its new position.
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.WHITE);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            row.setText("Abc");
            row.setOnClickListener(this);
        }
        row.setTypeface(typefaces().get(position));
        row.setTag(position);
        return row;
    }

    @Override
    public void onClick(View view) {
        if (textFixedView == null || textFixedView.getTextDrawer() == null) {
            return;
        }
        // The tag set in getView is the row's current position. It picks the typeface and is also
        // stored as the drawer's typeface index.
        int position = (Integer) view.getTag();
        BMTextDrawer drawer = textFixedView.getTextDrawer();
        drawer.setTypeface(typefaces().get(position));
        drawer.setTypefaceIndex(position);
        textFixedView.invalidate();
    }
}
