/*
 * Seek bar listener for the adjust bar's angle slider. It writes the progress with a degree sign
 * into its label and reports a centred angle to the adjust listener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.widget.SeekBar;
import android.widget.TextView;

class AngleSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ViewAdjustBar adjustBar;
    final TextView label;

    AngleSeekListener(ViewAdjustBar viewAdjustBar, TextView textView) {
        this.adjustBar = viewAdjustBar;
        this.label = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        label.setText(String.valueOf(i) + "\u00b0");
        ViewAdjustBar.AdjustListener listener = adjustBar.adjustListener;
        // The fromUser flag is ignored, so changes made from code are reported too. For example,
        // progress 200 gives onAngleChanged(20) and progress 0 gives -180.
        if (listener != null) {
            // progress 0..360 maps to an angle of -180..180
            listener.onAngleChanged(i - 180);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
