package prinetro.photogrid.photocollage.insta.lib.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The strip of photos chosen in a multi-photo picker, up to a maximum. Tapping a chosen photo
 * takes it out again.
 */
public class BMPhotoChooseBarView extends FrameLayout {

    /** Told about the chosen photos. */
    public interface OnChooseClickListener {
        void onPhotosChosen(List<Uri> uris, List<BMImageMediaItem> items);

        void onPhotoCountChanged(BMImageMediaItem item);
    }

    private final List<BMImageMediaItem> items = new ArrayList<BMImageMediaItem>();
    private final LinearLayout strip;
    private int max = 9;
    private OnChooseClickListener listener;

    public BMPhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        strip = new LinearLayout(context);
        scroll.addView(strip);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getItemCount() {
        return items.size();
    }

    /** Adds the photo, or takes it out if it is already chosen; beyond the maximum nothing is added. */
    public void toggleItem(final BMImageMediaItem item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            strip.removeViewAt(index);
            return;
        }
        if (items.size() >= max) {
            return;
        }
        items.add(item);
        int size = getHeight() > 0 ? getHeight() : (int) (64 * getResources().getDisplayMetrics().density);
        ImageView thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setPadding(2, 2, 2, 2);
        Glide.with(getContext()).load(new File(item.getPath())).into(thumb);
        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItem(item);
                if (listener != null) {
                    listener.onPhotoCountChanged(item);
                }
            }
        });
        strip.addView(thumb, new LinearLayout.LayoutParams(size, size));
    }

    /** Hands the chosen photos, as file Uris, to the listener. */
    public void choose() {
        if (listener == null) {
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        for (BMImageMediaItem item : items) {
            uris.add(Uri.fromFile(new File(item.getPath())));
        }
        listener.onPhotosChosen(uris, new ArrayList<BMImageMediaItem>(items));
    }

    public void release() {
        items.clear();
        strip.removeAllViews();
        listener = null;
    }
}
