package prinetro.photogrid.photocollage.view.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * List of the bubble styles, each row a sample text drawn in its bubble, the current one
 * highlighted. A tap gives the edited text that bubble.
 */
class TextBubbleAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private PCP_TextFixedView fixedView;
    private int currentStyle = 0;

    TextBubbleAdapter(Context context) {
        this.context = context;
    }

    void setFixedView(PCP_TextFixedView fixedView) {
        this.fixedView = fixedView;
    }

    void setCurrentStyle(int style) {
        this.currentStyle = style;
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
        ImageView row = (ImageView) convertView;
        if (row == null) {
            row = new ImageView(context);
            row.setScaleType(ImageView.ScaleType.CENTER);
            row.setOnClickListener(this);
        }
        BMTextDrawer sample = new BMTextDrawer(context, "Aa");
        sample.setBubbleStyle(position);
        Bitmap bitmap = Bitmap.createBitmap(sample.getWidth(), sample.getHeight(), Bitmap.Config.ARGB_8888);
        sample.draw(new Canvas(bitmap));
        row.setImageBitmap(bitmap);
        row.setBackgroundColor(position == currentStyle ? Color.GRAY : Color.TRANSPARENT);
        row.setTag(position);
        return row;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        setCurrentStyle(position);
        if (fixedView != null && fixedView.getTextDrawer() != null) {
            fixedView.getTextDrawer().setBubbleStyle(position);
            fixedView.invalidate();
        }
    }
}
