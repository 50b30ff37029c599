/*
 * Builds one bottom panel at a time for the grid editor and routes its events to four listeners
 * that must all be set first: the main listener for templates, removal, confirm and restoring, the
 * text listener for the four layout sliders, the size listener through ScaleView for the aspect
 * ratio, and the effect listener, through MainOpController, for backgrounds. createOpView records
 * the panel and its type; the caller attaches the returned view, and isShowing tests that
 * attachment. Cancel and confirm both drop the panel reference; only cancel asks the main listener
 * to remove the panel and to put back what that panel type changed.
 */
package prinetro.photogrid.photocollage.collage.view.mainOp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import prinetro.photogrid.photocollage.background.BackgroundItem;
import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.layout.TemplateCatalog;

/**
 * The grid editor's three panels, shown one at a time over the editor: 0 the templates for the
 * photo count, 1 the layout adjustments (outer frame, spacing, corners, rotation, aspect ratio) and
 * 2 the backgrounds. Each panel has a cancel item, which puts back what the panel changed, and a
 * confirm item.
 */
public class CollageMainOpView {

    /** Told of a picked background; the type is the id of the background to mark as chosen. */
    public interface MainOpListener {
        /**
         * Every method has an empty or zero default, so an implementer such as BackgroundPicks
         * overrides only what it needs.
         */
        default void onBackgroundSelected(BackgroundItem item) {
        }

        /**
         * The background id the picker marks as chosen; the default 0 marks any item whose id is
         * 0.
         */
        default int getType() {
            return 0;
        }

        default void onResSelected(BMWBRes res) {
        }

        default void loadTemplatePreview(ImageView imageView, CollageTemplate template) {
        }

        default void removeLayout(RelativeLayout layout) {
        }

        default void onConfirm() {
        }

        /** Puts back the template, the layout values or the background as they were before the panel. */
        default void applyChanges(boolean applyResource, boolean applyLayout, boolean applyBackground) {
        }
    }

    public interface MainOpEffectListener {
        void onEffectSelected(BackgroundItem effect);

        int getEffectId();
    }

    public interface MainOpSizeListener {
        void setScale(float scale);

        void storeScale();

        void restoreScale();
    }

    /** The layout sliders: each setter with the getter giving the slider's starting value. */
    public interface MainOpTextListener {
        void onOuterWidthChanged(int width);

        int getOuterWidth();

        /**
         * Called with the Spacing slider's progress, 0 to 40.
         */
        void setRotationForSize(int size);

        int getInnerWidth();

        void onCornerRadiusChanged(int radius);

        int getCornerRadius();

        /**
         * Called with the Rotate slider's progress, 0 to 30.
         */
        void onRotationChanged(int progress);

        int getRotationProgress();
    }

    private MainOpListener listener;
    private MainOpEffectListener effectListener;
    private MainOpSizeListener sizeListener;
    private MainOpTextListener textListener;
    private int imageCount;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * The panel built last, set to null by cancel and confirm; together with its parent it tells
     * whether a panel is open.
     */
    private RelativeLayout panel;
    /**
     * Still read by cancel and confirm after panel is cleared, to pick what to restore or store.
     */
    private int panelType;
    /**
     * Built only for a type 1 panel and kept afterwards, so cancel and confirm check panelType
     * before using it.
     */
    private ScaleView scaleView;
    private MainOpController controller;
    /**
     * Kept so that a background panel built later shows the photo item with this picture from the
     * start.
     */
    private String bgImagePath;

    public void setListener(MainOpListener listener) {
        this.listener = listener;
    }

    /**
     * These overloads are chosen by the argument's compile-time type; an object typed as more than
     * one of these interfaces needs a cast to pick one.
     */
    public void setListener(MainOpEffectListener listener) {
        this.effectListener = listener;
    }

    public void setListener(MainOpSizeListener listener) {
        this.sizeListener = listener;
    }

    public void setListener(MainOpTextListener listener) {
        this.textListener = listener;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    /** The picture the user picked as background, shown by the photo background item. */
    public void setBgImagePath(String path) {
        this.bgImagePath = path;
        if (controller != null) {
            controller.setUserImgBgPath(path);
        }
    }

    /**
     * Builds panel type (0 templates, 1 layout, 2 backgrounds) for parent, which the caller adds it
     * to. Null before the listeners are set.
     */
    public View createOpView(Activity activity, RelativeLayout parent, int type) {
        // All four listeners are required whatever the type, even though each panel uses only some
        // of them.
        if (listener == null || textListener == null || sizeListener == null || effectListener == null) {
            return null;
        }
        panelType = type;
        panel = new RelativeLayout(activity);
        panel.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the panel at the bottom of a RelativeLayout parent.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panel.setLayoutParams(lp);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // Any type other than 0 or 1 gets the Background title and builds the background panel.
        column.addView(titleRow(activity, type == 0 ? "Layout" : type == 1 ? "Adjust" : "Background"));
        if (type == 0) {
            column.addView(templateRow(activity));
        } else if (type == 1) {
            addSliders(activity, column);
            // ScaleView.createView calls storeScale, so the ratio in use now is what cancel goes
            // back to.
            scaleView = new ScaleView(sizeListener);
            column.addView(scaleView.createView(activity, column));
        } else {
            // BackgroundPicks stands in as the picker's listener, so picked backgrounds reach the
            // effect listener rather than the main one.
            controller = new MainOpController(new BackgroundPicks());
            // Set before createView so the photo item already carries the path when the first row
            // is filled.
            controller.setUserImgBgPath(bgImagePath);
            column.addView(controller.createView(activity, column));
        }
        panel.addView(column);
        return panel;
    }

    private View titleRow(Context context, String title) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(button(context, "Cancel", new CancelClickListener()));
        TextView text = new TextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(button(context, "OK", new ConfirmClickListener()));
        return row;
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.rgb(0xE9, 0x1E, 0x63));
        int pad = dp(context, 12);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }

    /** The thumbnails of the templates for the photo count; templates whose layout can't be read are left out. */
    private View templateRow(Context context) {
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        TemplateCatalog catalog = new TemplateCatalog(context, imageCount);
        int size = dp(context, 64);
        for (int i = 0; i < catalog.getCount(); i++) {
            CollageTemplate template = catalog.getRes(i);
            // Templates with no slots get no thumbnail, so thumbnail positions need not match
            // catalog indexes; each click listener holds its own template.
            if (template.getSlotList().isEmpty()) {
                continue;
            }
            ImageView thumb = new ImageView(context);
            int pad = dp(context, 4);
            thumb.setPadding(pad, pad, pad, pad);
            listener.loadTemplatePreview(thumb, template);
            thumb.setOnClickListener(new TemplateClickListener(template));
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
        }
        scroll.addView(row);
        return scroll;
    }

    private void addSliders(Context context, LinearLayout column) {
        // Ranges: Border 0 to 30, Spacing 0 to 40, Corner 0 to 40, Rotate 0 to 30, each starting
        // at the text listener's current value.
        column.addView(slider(context, "Border", 30, textListener.getOuterWidth(), 0));
        column.addView(slider(context, "Spacing", 40, textListener.getInnerWidth(), 1));
        column.addView(slider(context, "Corner", 40, textListener.getCornerRadius(), 2));
        column.addView(slider(context, "Rotate", 30, textListener.getRotationProgress(), 3));
    }

    private View slider(Context context, String name, int max, int progress, int kind) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        label.setText(name);
        label.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        row.addView(label, new LinearLayout.LayoutParams(dp(context, 72), ViewGroup.LayoutParams.WRAP_CONTENT));
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        // The progress is set before the listener is attached, so showing the panel does not fire
        // a change back to the text listener.
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new SliderListener(kind));
        row.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    /**
     * Converts dp to pixels, truncated: 12dp at density 3.0 gives 36.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private boolean isShowing() {
        // False once the reference is cleared, even if the view is still attached somewhere.
        return panel != null && panel.getParent() != null;
    }

    /** Cancels the open panel, if any; true when there was one. */
    public boolean handleBack() {
        if (!isShowing()) {
            return false;
        }
        cancel();
        return true;
    }

    private void cancel() {
        RelativeLayout shown = panel;
        // Cleared before removing, so a second back press or cancel tap finds no open panel and
        // does nothing.
        panel = null;
        listener.removeLayout(shown);
        // Only the layout panel changes the ratio, so only it goes back to the ratio stored when
        // it was built.
        if (panelType == 1 && scaleView != null) {
            scaleView.restoreScale();
        }
        // Exactly one flag is true, the one for this panel: cancelling a type 2 panel asks only
        // for the background to be put back.
        listener.applyChanges(panelType == 0, panelType == 1, panelType == 2);
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isShowing()) {
                cancel();
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Storing the ratio makes it the value any later cancel goes back to.
            if (panelType == 1 && scaleView != null) {
                scaleView.applyScale();
            }
            // Only the reference is dropped; this method does not detach the panel, but handleBack
            // and the cancel item treat it as closed from here on.
            panel = null;
            listener.onConfirm();
        }
    }

    private class TemplateClickListener implements View.OnClickListener {
        private final CollageTemplate template;

        TemplateClickListener(CollageTemplate template) {
            this.template = template;
        }

        @Override
        public void onClick(View v) {
            // Picking a template leaves the panel open; cancel can still put back the one in use
            // before.
            listener.onResSelected(template);
        }
    }

    private class SliderListener implements SeekBar.OnSeekBarChangeListener {
        private final int kind;

        SliderListener(int kind) {
            this.kind = kind;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // kind comes from slider(): 0 Border, 1 Spacing, 2 Corner, anything else Rotate.
            // fromUser is ignored, so changes made in code are passed on too.
            if (kind == 0) {
                textListener.onOuterWidthChanged(progress);
            } else if (kind == 1) {
                textListener.setRotationForSize(progress);
            } else if (kind == 2) {
                textListener.onCornerRadiusChanged(progress);
            } else {
                textListener.onRotationChanged(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Hands the background picker's picks to the effect listener. */
    private class BackgroundPicks implements MainOpListener {
        @Override
        public void onBackgroundSelected(BackgroundItem item) {
            effectListener.onEffectSelected(item);
        }

        @Override
        public int getType() {
            // The id returned here is the background the picker marks.
            return effectListener.getEffectId();
        }
    }
}
