/*
 * Shows a panel with a clear button and a seek bar, whose events pass through
 * BlurClearClickListener and BlurSeekBarListener to one BlurViewListener. The clear button reports
 * onBlurCleared, and the seek bar reports onBlurProgress once a drag ends.
 */
package prinetro.photogrid.photocollage.square.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import prinetro.photogird.photocollage.R;

public class PCPSquareBlurView extends LinearLayout {

    private Context context;
    private View clearButton;
    private SeekBar seekBar;
    /**
     * Package-visible so the click and seek bar listener classes can reach it; until a listener is
     * set, their events are dropped.
     */
    BlurViewListener listener;

    public PCPSquareBlurView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.g6, this, true);

        clearButton = findViewById(R.id.v1);
        clearButton.setOnClickListener(new BlurClearClickListener(this));

        seekBar = (SeekBar) findViewById(R.id.bu);
        seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
    }

    public void setOnSqureBlurChangelistener(BlurViewListener listener){
        this.listener = listener;
    }
    public interface BlurViewListener {
        void onBlurCleared();
        void onBlurProgress(int progress);
    }
}
