/*
 * Each item is one album's photo list. A row shows the album's first non-action photo, loaded by
 * Glide from its file path, beside the bucket name and the list's item count. setData swaps the
 * list and refreshes the rows. release drops the list and detaches the adapter from the list view
 * given to attachListView.
 */
package prinetro.photogrid.photocollage.insta.lib.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;
import prinetro.photogrid.photocollage.insta.lib.service.BMMediaData;

import java.io.File;
import java.util.List;

/**
 * The album list of a photo picker: one row per album with its newest photo, name and size. An
 * item is the album's list of photos.
 */
public class BMAlbumAdapter extends BaseAdapter {
    private final Context context;
    private List<List<BMImageMediaItem>> albums;
    private ListView listView;

    public BMAlbumAdapter(Context context) {
        this.context = context;
    }

    public void attachListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Only the albums list is kept. notifyDataSetChanged redraws the rows, so this must run on the
     * main thread.
     */
    public void setData(BMMediaData data, List<List<BMImageMediaItem>> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Action items are skipped, so the name comes from the first real photo. An empty album, or
     * one of action items only, gives an empty name.
     */
    public String getFolderName(int position) {
        for (BMImageMediaItem item : albums.get(position)) {
            if (!item.isActionItem()) {
                return item.getBucketName();
            }
        }
        return "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // Rows are 64 dp high; at density 2.0 that is 128 pixels. The cover is a square of that
        // size, and the name is padded by a quarter of it.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        if (row == null) {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
        }
        List<BMImageMediaItem> album = albums.get(position);
        BMImageMediaItem cover = null;
        for (BMImageMediaItem item : album) {
            if (!item.isActionItem()) {
                cover = item;
                break;
            }
        }
        ImageView coverView = (ImageView) row.getChildAt(0);
        // An album holding only action items gets no cover request.
        if (cover != null) {
            Glide.with(context).load(new File(cover.getPath())).into(coverView);
        }
        ((TextView) row.getChildAt(1)).setText(getFolderName(position) + " (" + album.size() + ")");
        return row;
    }

    public void release() {
        albums = null;
        // The list's adapter is cleared only if it is still this one, so a newer adapter on the
        // same list stays in place.
        if (listView != null && listView.getAdapter() == this) {
            listView.setAdapter(null);
        }
        listView = null;
    }
}
