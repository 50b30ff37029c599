package prinetro.photogrid.photocollage.collage.view.mainOp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The aspect ratio choice: 1:1, 4:5, 3:4 and 4:3 (height to width). A tap shows the collage at that
 * ratio; applyScale keeps it and restoreScale goes back to the ratio it had when shown.
 */
public class ScaleView {
    static final float[] SCALES = {1f, 5f / 4f, 4f / 3f, 3f / 4f};
    static final String[] LABELS = {"1:1", "4:5", "3:4", "4:3"};

    private final CollageMainOpView.MainOpSizeListener listener;
    private LinearLayout view;
    private float scale = 1f;

    public ScaleView(CollageMainOpView.MainOpSizeListener listener) {
        this.listener = listener;
    }

    /** Builds the row of ratios for container (not added to it) and remembers the current ratio. */
    public View createView(Context context, ViewGroup container) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < SCALES.length; i++) {
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(new RatioClickListener(SCALES[i]));
            view.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        listener.storeScale();
        mark();
        return view;
    }

    /** Marks the ratio that is shown. */
    public void setScale(float scale) {
        this.scale = scale;
        mark();
    }

    private void mark() {
        if (view == null) {
            return;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            ((TextView) view.getChildAt(i)).setTextColor(Math.abs(SCALES[i] - scale) < 0.01f ? Color.rgb(0xE9, 0x1E, 0x63) : Color.rgb(0x33, 0x33, 0x33));
        }
    }

    public boolean isShowing() {
        return view != null && view.getParent() != null;
    }

    public void hide() {
        if (isShowing()) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void applyScale() {
        listener.storeScale();
    }

    public void restoreScale() {
        listener.restoreScale();
    }

    private class RatioClickListener implements View.OnClickListener {
        private final float ratio;

        RatioClickListener(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public void onClick(View v) {
            setScale(ratio);
            listener.setScale(1f / ratio);
        }
    }
}
