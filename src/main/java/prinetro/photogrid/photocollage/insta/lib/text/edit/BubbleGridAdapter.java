/*
 * Serves one cell per bubble style, positions 0 to BMTextDrawer.BUBBLE_COUNT - 1, and is also the
 * grid's click listener. Each cell is drawn on demand by a fresh drawer with the sample text. A
 * tap passes the same position to the edited view's drawer as its style index, so cell order and
 * style index must stay in step.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Grid of the bubble styles, each cell a sample text drawn in its bubble. A tap gives the edited
 * text that bubble.
 */
class BubbleGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final PCP_TextFixedView textFixedView;

    BubbleGridAdapter(Context context, PCP_TextFixedView textFixedView) {
        this.context = context;
        this.textFixedView = textFixedView;
    }

    @Override
    public int getCount() {
        return BMTextDrawer.BUBBLE_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // The position serves as both item and id, since the style index is all a cell stands for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // A new bitmap is made on every bind, reused cells included. The style is set before the
        // size is read, so the bitmap takes the drawer's dimensions with that style applied.
        BMTextDrawer sample = new BMTextDrawer(context, "Aa");
        sample.setBubbleStyle(position);
        Bitmap bitmap = Bitmap.createBitmap(sample.getWidth(), sample.getHeight(), Bitmap.Config.ARGB_8888);
        sample.draw(new Canvas(bitmap));
        cell.setImageBitmap(bitmap);
        return cell;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no text view or drawer, a tap does nothing.
        if (textFixedView != null && textFixedView.getTextDrawer() != null) {
            textFixedView.getTextDrawer().setBubbleStyle(position);
            textFixedView.invalidate();
        }
    }
}
