/*
 * Seek bar listener for the adjust bar's space slider. It labels the progress as a percentage and
 * reports it to the adjust listener under index 0.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.widget.SeekBar;
import android.widget.TextView;

class SpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ViewAdjustBar adjustBar;
    final TextView label;

    SpaceSeekListener(ViewAdjustBar viewAdjustBar, TextView textView) {
        this.adjustBar = viewAdjustBar;
        this.label = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        label.setText(String.valueOf(i + "%"));
        ViewAdjustBar.AdjustListener listener = adjustBar.adjustListener;
        if (listener != null) {
            // Index 0 marks this slider in onSeekChanged, while RotateSeekListener uses 1. The raw
            // progress is passed on, so progress 12 shows "12%" and reports (0, 12).
            listener.onSeekChanged(0, i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
