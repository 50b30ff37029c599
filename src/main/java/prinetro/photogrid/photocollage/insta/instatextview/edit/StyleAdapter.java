/*
 * Lists BMTextDrawer.BUBBLE_COUNT bubble styles, each row drawing its own sample drawer with "Abc"
 * in that style. Each row stores its position in its tag, and this adapter is its click listener.
 * A click sets that style on the field's drawer, redraws the field and moves the grey highlight
 * through setSelectedStyle. Clicks are ignored until setTextFixedView is called and while the
 * field has no drawer.
 */
package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * List of the bubble styles, each row showing a sample in its bubble. A click on a row puts the
 * text in that bubble.
 */
public class StyleAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private PCP_TextFixedView textView;
    private int selectedStyle = 0;

    public StyleAdapter(Context context) {
        this.context = context;
    }

    public void setTextFixedView(PCP_TextFixedView textView) {
        this.textView = textView;
    }

    public void setSelectedStyle(int style) {
        this.selectedStyle = style;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return BMTextDrawer.BUBBLE_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new sample and row are built on every call and convertView is ignored, so each row
        // keeps the style of its own position.
        final BMTextDrawer sample = new BMTextDrawer(context, "Abc");
        sample.setBubbleStyle(position);
        View row = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                // The sample fills the row's width and the middle three quarters of its height. A
                // 168 px row, 56 dp at density 3, gives top 21 and bottom 147.
                sample.drawInRect(canvas, new Rect(0, getHeight() / 8, getWidth(), getHeight() * 7 / 8));
            }
        };
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 56)));
        row.setBackgroundColor(position == selectedStyle ? Color.GRAY : Color.TRANSPARENT);
        row.setTag(position);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View view) {
        if (textView == null || textView.getTextDrawer() == null) {
            return;
        }
        // The tag is the Integer position set in getView.
        int style = (Integer) view.getTag();
        textView.getTextDrawer().setBubbleStyle(style);
        textView.invalidate();
        setSelectedStyle(style);
    }
}
