/*
 * Shows each sticker of a StickerLoader as a 40dp icon and, on a tap, inserts that icon into the
 * EditText at the cursor as an ImageSpan over one space, scaled to the text size. Bitmaps handed
 * to grid cells are tracked in bitmaps, so the one a reused cell stops showing can be recycled and
 * release can recycle the rest. release recycles bitmaps the grid may still be drawing, so it
 * belongs after the grid is gone.
 */
package prinetro.photogrid.photocollage.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji grid of the text bubble bar: a tapped emoji goes into the text at the cursor, as a
 * picture as tall as the text.
 */
public class StickerGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final EditText editText;
    private final StickerLoader loader;
    /**
     * Only bitmaps given to cells by getView; the icon made in onItemClick is not tracked here.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public StickerGridAdapter(Context context, EditText editText, StickerLoader loader) {
        this.context = context;
        this.editText = editText;
        this.loader = loader;
    }

    @Override
    public int getCount() {
        return loader.getCount();
    }

    @Override
    public Object getItem(int position) {
        return loader.getRes(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // A 40dp square cell: at density 2.0 this is 80 by 80 pixels.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap bitmap = loader.getRes(position).getIconBitmap();
        if (bitmap != null) {
            bitmaps.add(bitmap);
        }
        Object previous = view.getTag();
        view.setImageBitmap(bitmap);
        view.setTag(bitmap);
        // The old bitmap is recycled only after the cell shows the new one, only if it differs,
        // and only if this adapter still tracks it, so a bitmap is never recycled twice through
        // here.
        if (previous instanceof Bitmap && previous != bitmap && bitmaps.remove(previous)
                && !((Bitmap) previous).isRecycled()) {
            ((Bitmap) previous).recycle();
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bitmap bitmap = loader.getRes(position).getIconBitmap();
        if (bitmap == null || editText == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        int height = (int) Math.max(1, editText.getTextSize());
        // Keeps the icon's aspect at the text's height: text size 48 and a 120 by 60 icon give
        // bounds 96 by 48; Math.max keeps a zero height from dividing by zero.
        drawable.setBounds(0, 0, height * bitmap.getWidth() / Math.max(1, bitmap.getHeight()), height);
        SpannableString emoji = new SpannableString(" ");
        emoji.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getSelectionStart gives -1 when there is no cursor, and the clamp then inserts at the
        // start of the text.
        int start = Math.max(0, editText.getSelectionStart());
        editText.getText().insert(start, emoji);
    }

    /** Recycles the pictures shown in the grid. */
    public void release() {
        for (Bitmap bitmap : bitmaps) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
    }
}
