/*
 * On every change, whether from the user or not, divides the progress by the seek bar's maximum
 * and passes the fraction to the bar's listener; for example, progress 64 of a maximum of 255
 * gives about 0.25.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.widget.SeekBar;

/**
 * Tells the listener the opacity the seek bar is moved to, from 0 to 1.
 */
class BgOpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    final PCPSquareBgBarNewView bar;

    BgOpacityChangeListener(PCPSquareBgBarNewView bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A maximum of 0 would make the division meaningless, so changes are not reported then.
        if (bar.listener != null && seekBar.getMax() > 0) {
            bar.listener.onOpacityChanged((float) progress / seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
