/*
 * Inflates a shadow panel with a color seek bar, a size seek bar and a reset view, and turns
 * seek-bar movement into onShadowChanged calls. Each bar has its own ShadowSeekBarListener, which
 * works out which bar moved by comparing the seekBar argument, reports change type 1 for color or
 * 2 for size, and mirrors the progress into shadowColor or shadowSize. The setters push values the
 * other way, storing them and moving the matching bar.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;

public class ViewShadowBar extends RelativeLayout {
    static String TAG = "ViewShadowBarView";
    private SeekBar colorSeekBar;
    public OnShadowChangeListener listener;
    int colorType = 1;
    int shadowColor = 0;
    int shadowSize = 10;
    private SeekBar shadowSeekBar;
    /**
     * Shared by both seek bars: it is set on the first touch of either one, and nothing in this
     * class clears it.
     */
    private boolean userTracking = false;
    private View resetView;

    public static interface OnShadowChangeListener {
        void onShadowChanged(int changeType, int param);
    }

    class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        ShadowSeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Before any touch, progress changes such as those made by the setters are not
            // reported. After the check passes, the listener hears of the change before the stored
            // field is updated.
            if (ViewShadowBar.this.listener != null && ViewShadowBar.this.userTracking) {
                // Identity comparison against the two stored bars; for example, dragging the color
                // bar to 30 sends (1, 30), sets shadowColor to 30, and the return skips the size
                // check.
                if (seekBar == ViewShadowBar.this.colorSeekBar) {
                    ViewShadowBar.this.listener.onShadowChanged(1, progress);
                    ViewShadowBar.this.shadowColor = progress;
                    return;
                }
                if (seekBar == ViewShadowBar.this.shadowSeekBar) {
                    ViewShadowBar.this.listener.onShadowChanged(2, progress);
                    ViewShadowBar.this.shadowSize = progress;
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            ViewShadowBar.this.userTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public ViewShadowBar(Context context) {
        super(context);
        initViews(context);
    }

    public ViewShadowBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    private void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.e4, this, true);
        this.resetView = findViewById(R.id.pq);
        this.resetView.setOnClickListener(new ShadowBarClickListener(this));
        this.colorSeekBar = (SeekBar) findViewById(R.id.wl);
        this.colorSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener());
        this.shadowSeekBar = (SeekBar) findViewById(R.id.wn);
        this.shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener());
    }

    /**
     * Only the size bar is enabled or disabled; the color bar keeps its current state.
     */
    public void setEnable(Boolean shadowEnable) {
        this.shadowSeekBar.setEnabled(shadowEnable);
    }

    public void setOnSeekBarChangeListener(OnShadowChangeListener listener) {
        this.listener = listener;
    }

    /**
     * setProgress fires onProgressChanged when the value changes, so once either bar has been
     * touched this programmatic change also passes the userTracking check and reaches the
     * listener.
     */
    public void setShadowColorValue(int shadowColor) {
        this.shadowColor = shadowColor;
        this.colorSeekBar.setProgress(shadowColor);
    }

    public void setShadowValue(int shadowSize) {
        this.shadowSize = shadowSize;
        this.shadowSeekBar.setProgress(shadowSize);
    }
}
