package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.widget.SeekBar;

/**
 * Forwards blur intensity changes from the seek bar to the registered listener.
 * Detects the zero-blur edge case and reports it immediately during drag.
 */
class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final ViewBgImageBlur blurView;

    BlurSeekBarListener(ViewBgImageBlur blurView) {
        this.blurView = blurView;
    }

    /**
     * Reports only when progress reaches zero, so zero blur applies during the drag. Other values
     * wait for onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float ratio = blurView.seekBar.getProgress() / 100f;
        if (ratio == 0.0f) {
            blurView.blurStyleListener.onBlurChanged(ratio);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Stores the final progress and reports it as a ratio, so 40 gives 0.4.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        blurView.blurProgress = blurView.seekBar.getProgress();
        float ratio = blurView.seekBar.getProgress() / 100f;
        blurView.blurStyleListener.onBlurChanged(ratio);
    }
}
