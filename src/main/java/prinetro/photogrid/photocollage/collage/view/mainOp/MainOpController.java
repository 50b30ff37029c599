/*
 * Shows the backgrounds of a BackgroundManager as a row of icon cells with optional labels.
 * Tapping a group fills a second, hidden row with that group's items; tapping any other item
 * passes it to the listener. A cell is marked when its id equals the listener's getType, checked
 * only while a row is being filled. The user's picture path is written into every URL item of the
 * main list, and once the picker is built, setting it refills the main row.
 */
package prinetro.photogrid.photocollage.collage.view.mainOp;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogrid.photocollage.background.BackgroundItem;
import prinetro.photogrid.photocollage.background.BackgroundManager;
import prinetro.photogrid.photocollage.background.UrlBackgroundItem;

import java.util.List;

/**
 * The background picker: a row of backgrounds and background groups; picking a group shows its
 * backgrounds in a second row. A picked background goes to the listener; the one whose id the
 * listener reports as its type is marked.
 */
public class MainOpController {
    private final CollageMainOpView.MainOpListener listener;
    /**
     * Made per controller; setUserImgBgPath changes its items in place.
     */
    private final BackgroundManager manager = new BackgroundManager();
    private LinearLayout groupRow;
    private HorizontalScrollView groupScroll;
    /**
     * Kept so createView can apply a path given before the picker was built.
     */
    private String userImgBgPath;
    /**
     * Set only at the end of createView; until then setUserImgBgPath updates the items without
     * refilling any row.
     */
    private LinearLayout mainRow;

    public MainOpController(CollageMainOpView.MainOpListener listener) {
        this.listener = listener;
    }

    /** Builds the picker for container; it is not added to it. */
    public View createView(Context context, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView mainScroll = row(context, manager.getItems());
        root.addView(mainScroll);
        groupScroll = new HorizontalScrollView(context);
        groupRow = new LinearLayout(context);
        groupScroll.addView(groupRow);
        // Hidden until a group is tapped.
        groupScroll.setVisibility(View.GONE);
        root.addView(groupScroll);
        setUserImgBgPath(userImgBgPath);
        // Assigned after the setUserImgBgPath call above, so that call does not refill the row
        // just built.
        mainRow = (LinearLayout) mainScroll.getChildAt(0);
        return root;
    }

    /** The picture the user picked for the photo background: the photo item shows it from now on. */
    public void setUserImgBgPath(String path) {
        this.userImgBgPath = path;
        // A null path leaves the items' URLs as they were.
        if (path == null) {
            return;
        }
        for (BackgroundItem item : manager.getItems()) {
            if (item instanceof UrlBackgroundItem) {
                ((UrlBackgroundItem) item).setUrl(path);
            }
        }
        if (mainRow != null) {
            // Refilling rebuilds every cell, reloading the thumbnails and reapplying the mark.
            fill(mainRow.getContext(), mainRow, manager.getItems());
        }
    }

    private HorizontalScrollView row(Context context, List<BackgroundItem> items) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        fill(context, row, items);
        scroll.addView(row);
        return scroll;
    }

    private void fill(Context context, LinearLayout row, List<BackgroundItem> items) {
        // Clears the row first, so refilling replaces the cells instead of adding duplicates.
        row.removeAllViews();
        int size = dp(context, 56);
        for (BackgroundItem item : items) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = dp(context, 4);
            cell.setPadding(pad, pad, pad, pad);
            // Items with id -1 are never marked. With getType returning 5, the cell with id 5 is
            // highlighted; a later pick does not move the mark, because clicks do not refill the
            // row.
            if (item.getId() != -1 && item.getId() == listener.getType()) {
                cell.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
            }
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            item.loadThumbnail(icon, size, size, null);
            if (item.getLabel() != null) {
                TextView label = new TextView(context);
                label.setText(item.getLabel());
                label.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                cell.addView(label);
            }
            cell.setOnClickListener(new ItemClickListener(item));
            row.addView(cell);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private class ItemClickListener implements View.OnClickListener {
        private final BackgroundItem item;

        ItemClickListener(BackgroundItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // A non-null group means the item is a group: its items replace whatever the second
            // row held, and nothing is sent to the listener. Items in the second row use this same
            // listener, so a group inside a group refills that same row.
            List<BackgroundItem> group = manager.getGroup(item);
            if (group != null) {
                fill(view.getContext(), groupRow, group);
                groupScroll.setVisibility(View.VISIBLE);
            } else {
                listener.onBackgroundSelected(item);
            }
        }
    }
}
