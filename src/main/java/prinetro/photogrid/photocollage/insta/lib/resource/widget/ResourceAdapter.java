/*
 * Feeds a list or grid with one cell per BMWBRes. Each cell is a FrameLayout with a bordered image
 * view centred in it and a single-line label at the bottom, built once and then reused through
 * convertView. Sizes are stored in dp and turned into pixels by dp() each time a cell is bound.
 * The selected position and the border settings decide each cell's border. FILTERED resources get
 * their bitmap through an async callback; all others get their icon at once. The size, selection,
 * background and release setters call notifyDataSetChanged so visible cells rebind at once; the
 * other setters wait for the next bind. Scale type, label size and fade-in are read only when a
 * new cell is built.
 */
package prinetro.photogrid.photocollage.insta.lib.resource.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;
import prinetro.photogrid.photocollage.insta.lib.view.image.BMBorderImageView;

/**
 * Shows resources as icon cells (with their label when the resource has one) and marks the
 * selected one with a border. Sizes are in dp.
 */
public class ResourceAdapter extends BaseAdapter {
    private final Context context;
    private BMWBRes[] resources;
    /**
     * Cell size in dp; the cell's AbsListView.LayoutParams are set from these on every bind.
     */
    private int itemWidth = 60;
    private int itemHeight = 60;
    /**
     * Image size in dp. setItemSize(width, height) keeps it equal to the cell size, while the
     * three-argument form gives the image a square size of its own.
     */
    private int imageWidth = 50;
    private int imageHeight = 50;
    private int textSize = 10;
    private int borderWidth = 2;
    /**
     * Border colour for every cell that is not the selected one.
     */
    private int borderColor = Color.TRANSPARENT;
    private int selectedBorderColor = Color.WHITE;
    /**
     * When true every cell shows a border, not only the selected one.
     */
    private boolean borderVisible;
    private boolean selectionEnabled = true;
    /**
     * -1 means nothing is selected; any value outside 0..count-1 works the same, since no position
     * matches it.
     */
    private int selectedPosition = -1;
    /**
     * Boxed so that null can mean "use each resource's own colour", as distinct from any real
     * colour value.
     */
    private Integer textColor;
    /**
     * Zero means new cells appear without a fade.
     */
    private long fadeInMillis;
    private Bitmap itemBackground;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * A positive value is a dp size; a LayoutParams constant such as MATCH_PARENT (-1) or
     * WRAP_CONTENT (-2) is passed through unconverted.
     */
    private int labelWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int labelHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * The array is kept by reference; release drops it.
     */
    public ResourceAdapter(Context context, BMWBRes[] resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        // After release the adapter reports zero items, so the list never asks getView to bind a
        // missing resource.
        return resources == null ? 0 : resources.length;
    }

    @Override
    public BMWBRes getItem(int position) {
        // position must lie within getCount(); an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return resources == null ? null : resources[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is taken to be a cell built here: child 0 the image, child 1 the label.
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context);
            BMBorderImageView image = new BMBorderImageView(context, null);
            image.setScaleType(scaleType);
            cell.addView(image, new FrameLayout.LayoutParams(dp(imageWidth), dp(imageHeight), Gravity.CENTER));
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            cell.addView(label, new FrameLayout.LayoutParams(labelWidth > 0 ? dp(labelWidth) : labelWidth,
                    labelHeight > 0 ? dp(labelHeight) : labelHeight, Gravity.BOTTOM));
            // The fade runs only when a cell is first created, so recycled cells show at once
            // while scrolling.
            if (fadeInMillis > 0) {
                cell.setAlpha(0f);
                cell.animate().alpha(1f).setDuration(fadeInMillis);
            }
        }
        // Layout params and background are set on every bind so that size and background changes
        // also reach recycled cells.
        cell.setLayoutParams(new AbsListView.LayoutParams(dp(itemWidth), dp(itemHeight)));
        if (itemBackground != null) {
            cell.setBackground(new BitmapDrawable(context.getResources(), itemBackground));
        } else {
            cell.setBackground(null);
        }
        final BMBorderImageView image = (BMBorderImageView) cell.getChildAt(0);
        TextView label = (TextView) cell.getChildAt(1);
        // Reuses the image's existing params so its CENTER gravity stays; only the pixel size is
        // refreshed.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
        lp.width = dp(imageWidth);
        lp.height = dp(imageHeight);
        image.setLayoutParams(lp);

        BMWBRes res = getItem(position);
        // Hands the adapter's context to the resource before its bitmap and text are read.
        res.setContext(context);
        // Selection counts only while it is enabled; with selectedPosition 3 and selection
        // disabled, no cell gets the selected colour.
        boolean selected = selectionEnabled && position == selectedPosition;
        image.setShowBorder(borderVisible || selected);
        image.setBorderWidth(dp(borderWidth));
        image.setBorderColor(selected ? selectedBorderColor : borderColor);
        // Clears the bitmap a recycled cell still shows, so the old image does not linger while
        // the new one loads.
        image.setImageBitmap(null);
        if (res.getLocationType() == BMWBRes.LocationType.FILTERED) {
            // The tag records which resource this image view is bound to right now; the callback
            // checks it before showing its result.
            image.setTag(res);
            final BMWBRes bound = res;
            res.loadBitmapAsync(new FilterResultListener() {
                @Override
                public void onResult(Bitmap bitmap) {
                    // Identity check: if the view was rebound to another position in the meantime,
                    // its tag is a different resource and this late bitmap is dropped.
                    if (image.getTag() == bound) {
                        image.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            // Tagging here too means a pending FILTERED load for this view no longer matches, so
            // it can't overwrite this icon.
            image.setTag(res);
            image.setImageBitmap(res.getIconBitmap());
        }
        if (res.isShowText()) {
            label.setVisibility(View.VISIBLE);
            label.setText(res.getShowText());
            // When set, the adapter-wide colour wins over the resource's own colour.
            label.setTextColor(textColor != null ? textColor : res.getTextColor());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            label.setBackgroundColor(res.hasTextBg() ? res.getTextBgColor() : Color.TRANSPARENT);
        } else {
            // A recycled cell may still carry a visible label from an earlier resource, so it must
            // be hidden here explicitly.
            label.setVisibility(View.GONE);
        }
        return cell;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 60 dp at density 1.5 gives 90.5, truncated to 90; at
        // density 2.625 it gives 157.5 + 0.5 = 158.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Gives cell and image the same size, e.g. setItemSize(70, 70) makes the image fill the 70x70
     * dp cell.
     */
    public void setItemSize(int width, int height) {
        itemWidth = imageWidth = width;
        itemHeight = imageHeight = height;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument setItemSize: the image size also becomes the cell size.
     */
    public void setImageSize(int width, int height) {
        setItemSize(width, height);
    }

    /** Cell width and height, and the side of the square icon inside it. */
    public void setItemSize(int width, int height, int imageSize) {
        itemWidth = width;
        itemHeight = height;
        imageWidth = imageHeight = imageSize;
        notifyDataSetChanged();
    }

    public void setImageSize(int width, int height, int imageSize) {
        setItemSize(width, height, imageSize);
    }

    /**
     * setItemLayout, setItemDimensions, setSize and setSizes are further names for the
     * three-argument setItemSize.
     */
    public void setItemLayout(int width, int height, int imageSize) {
        setItemSize(width, height, imageSize);
    }

    public void setItemDimensions(int width, int height, int imageSize) {
        setItemSize(width, height, imageSize);
    }

    public void setSize(int width, int height, int imageSize) {
        setItemSize(width, height, imageSize);
    }

    public void setSizes(int width, int height, int imageSize) {
        setItemSize(width, height, imageSize);
    }

    /**
     * Changes only the cell width; the image keeps its own size.
     */
    public void setItemWidth(int width) {
        itemWidth = width;
        notifyDataSetChanged();
    }

    public void setItemHeight(int height) {
        itemHeight = height;
        notifyDataSetChanged();
    }

    /**
     * In sp; takes effect at the next bind because no notify is made here.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Colour of every label, instead of each resource's own. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Fades new cells in over the given time. */
    public void setItemAnimation(boolean enabled, float millis) {
        // A disabled animation or a non-positive time stores 0, which skips the fade; fractions
        // are truncated, so 250.9 becomes 250.
        fadeInMillis = enabled ? (long) millis : 0;
    }

    public void setBorderWidth(float borderWidth) {
        // Stored as whole dp, rounded: 1.5 becomes 2 and 1.4 becomes 1.
        this.borderWidth = Math.round(borderWidth);
    }

    /**
     * Applied only to the image views of cells created after this call.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLabelColor(int color) {
        setTextColor(color);
    }

    public void setLabelTextSize(int textSize) {
        setTextSize(textSize);
    }

    /** Label size in dp, or a LayoutParams constant. */
    public void setLabelWidth(int width) {
        labelWidth = width;
    }

    /**
     * Same encoding as setLabelWidth; read only when a cell is first built.
     */
    public void setLabelHeight(int height) {
        labelHeight = height;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setSelectedBorderColor(int selectedBorderColor) {
        this.selectedBorderColor = selectedBorderColor;
    }

    public void setBorderVisible(boolean borderVisible) {
        this.borderVisible = borderVisible;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
        notifyDataSetChanged();
    }

    /** Draws the bitmap behind every cell, or nothing when show is false. */
    public void setItemBackground(boolean show, Bitmap background) {
        // Each bound cell wraps the same bitmap in a new BitmapDrawable.
        itemBackground = show ? background : null;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // The rebind moves the selected border colour from the old position to the new one.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * setSelectPosition, setSelectedIndex and selectItem all forward to setSelectedPosition.
     */
    public void setSelectPosition(int position) {
        setSelectedPosition(position);
    }

    public void setSelectedIndex(int position) {
        setSelectedPosition(position);
    }

    public void selectItem(int position) {
        setSelectedPosition(position);
    }

    /** Drops the resources; the list shows nothing afterwards. */
    public void release() {
        // With resources null, getCount returns 0, so the notify empties the list; all other
        // settings are kept.
        resources = null;
        itemBackground = null;
        notifyDataSetChanged();
    }

    public void dispose() {
        release();
    }
}
