/*
 * Reports each progress change of the fashion panel's secondary seek bar to the panel's change
 * listener.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.widget.SeekBar;

class FashionSecondarySeekListener implements SeekBar.OnSeekBarChangeListener{
    final PCPCollageFashionView owner;

    FashionSecondarySeekListener(PCPCollageFashionView owner) {
        this. owner = owner;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.listener != null) {
            // Reads the value from owner.secondarySeekBar, which is the bar this listener is
            // attached to when showSecondarySeekBar creates it.
            owner.listener.onSecondaryProgressChanged(owner.secondarySeekBar.getProgress());
        }
    }

    /**
     * Start and stop of a drag need no handling, because each change is reported as it happens.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
