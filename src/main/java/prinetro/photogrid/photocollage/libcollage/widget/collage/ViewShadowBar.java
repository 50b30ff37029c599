/*
 * Inflates a panel with two seek bars, one for shadow colour and one for shadow amount, plus a
 * button wired to ViewShadowBarClickListener. Both bars use ProgressListener, which reports
 * changes to an OnShadowValueChangeListener with type code 1 for the colour bar and 2 for the
 * amount bar. It also mirrors the progress into shadowColor or shadowValue. Reports only start
 * once the user has begun dragging a bar, so the setters can position the bars beforehand without
 * calling back.
 */
package prinetro.photogrid.photocollage.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;

public class ViewShadowBar extends RelativeLayout {
    public ViewShadowBar(Context context) {
        super(context);
        initView(context);
    }

    public ViewShadowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface OnShadowValueChangeListener {
        public void onValueChanged(int type, int value);
    }

    public OnShadowValueChangeListener listener;

    private SeekBar shadowColorBar;
    private SeekBar shadowBar;
    private View shadowButton;

    int type = 1;
    int shadowColor = 0;
    /**
     * Starting values before any setter or drag, kept in step with the two bars' progress.
     */
    int shadowValue = 10;

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ev, this, true);

        shadowButton = findViewById(R.id.pq);
        shadowButton.setOnClickListener(new ViewShadowBarClickListener(this));

        shadowColorBar = (SeekBar)findViewById(R.id.wl);
        shadowColorBar.setOnSeekBarChangeListener(new ProgressListener());

        shadowBar = (SeekBar)findViewById(R.id.wn);
        shadowBar.setOnSeekBarChangeListener(new ProgressListener());

    }

    /**
     * Only the amount bar is toggled; the colour bar stays usable whatever is passed.
     */
    public void setEnable(Boolean enable) {
        shadowBar.setEnabled(enable);
    }

    public void setOnSeekBarChangeListener(OnShadowValueChangeListener l) {
        this.listener = l;
    }

    /**
     * Sets the field and the bar together; before the first drag, the progress change this
     * triggers is not forwarded to the listener.
     */
    public void setShadowColorValue(int value) {
        shadowColor = value;
        shadowColorBar.setProgress(value);
    }

    public void setShadowValue(int value) {
        shadowValue = value;
        shadowBar.setProgress(value);
    }

    static String TAG = "ViewShadowBarView";

    class ProgressListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Both a listener and a started drag are required; fromUser is not checked, so once
            // tracking is true, progress set from code is reported as well.
            if (null != listener && tracking) {
                if (seekBar == shadowColorBar) {
                    // The listener is called before the field is updated, so a callback that reads
                    // shadowColor still sees the previous value.
                    listener.onValueChanged(1, progress);
                    shadowColor = progress;
                } else if (seekBar == shadowBar) {
                    listener.onValueChanged(2, progress);
                    shadowValue = progress;
                }

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            tracking = true;
        }

        /**
         * tracking is left true here, so after the first touch it stays set for the life of this
         * view.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Lives on the outer view rather than in ProgressListener, so a drag on either bar turns on
     * reporting for both.
     */
    private boolean tracking = false;
}
