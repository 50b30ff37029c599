/*
 * Reports the blur seek bar's value to the panel's listener only when a touch drag ends, so one
 * drag gives one callback with the final progress.
 */
package prinetro.photogrid.photocollage.square.background;

import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PCPSquareBlurView blurView;

    BlurSeekBarListener(PCPSquareBlurView blurView){
        this.blurView = blurView;
    }

    /**
     * Left empty, so intermediate drag values and programmatic setProgress calls send nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (blurView.listener != null) {
            blurView.listener.onBlurProgress(seekBar.getProgress());
        }
    }
}
