/*
 * Seek bar listener for the adjust bar's rotate slider. It labels the progress as a percentage and
 * reports it to the adjust listener under index 1.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.widget.SeekBar;
import android.widget.TextView;

class RotateSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ViewAdjustBar adjustBar;
    final TextView label;

    RotateSeekListener(ViewAdjustBar viewAdjustBar, TextView textView) {
        this.adjustBar = viewAdjustBar;
        this.label = textView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        label.setText(String.valueOf(i + "%"));
        ViewAdjustBar.AdjustListener listener = adjustBar.adjustListener;
        if (listener != null) {
            // Index 1 marks this slider in onSeekChanged, while SpaceSeekListener uses 0. The raw
            // progress is passed on, so progress 35 shows "35%" and reports (1, 35).
            listener.onSeekChanged(1, i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
