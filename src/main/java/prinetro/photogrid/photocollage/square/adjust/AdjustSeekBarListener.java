/*
 * Relays seek bar movement to the adjust bar in a fixed order: the listener gets the raw progress,
 * the bar applies the value for its current mode, and then the listener gets the bar's filter
 * group.
 */
package prinetro.photogrid.photocollage.square.adjust;

import android.widget.SeekBar;

class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final PCPSquareAdjustBarView bar;

    AdjustSeekBarListener(PCPSquareAdjustBarView bar){
        this.bar = bar;
    }

    /**
     * Fires for every progress change, whether from touch or from code, because the fromUser flag
     * is never checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

        if (bar.listener != null) {
            bar.listener.onValueChanged(progress);
        }

        // This runs after onValueChanged and before onFilterGroupChanged, so the second callback sees
        // whatever applyValue changed.
        bar.applyValue(seekBar.getProgress(), bar.currentMode);

        if (bar.listener != null) {
            bar.listener.onFilterGroupChanged(bar.filterGroup);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
