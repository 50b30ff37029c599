package prinetro.photogrid.photocollage.insta.lib.widget.colorgradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Gradient editor for a dialog: a preview of the gradient and a slider that turns its direction
 * in steps of 45 degrees.
 */
public class BMColorGradientDialogView extends LinearLayout {
    private static final GradientDrawable.Orientation[] ORIENTATIONS = GradientDrawable.Orientation.values();
    private final int[] colors;
    private final View preview;
    private final SeekBar direction;

    public BMColorGradientDialogView(Context context, int[] colors) {
        super(context);
        this.colors = colors;
        setOrientation(VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        preview = new View(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 6));
        direction = new SeekBar(context);
        direction.setMax(ORIENTATIONS.length - 1);
        direction.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refresh();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(direction);
        refresh();
    }

    /** Draws the preview again from the current direction. */
    public void refresh() {
        preview.setBackground(getGradientDrawable());
    }

    public GradientDrawable getGradientDrawable() {
        return new GradientDrawable(ORIENTATIONS[direction.getProgress()], colors);
    }
}
