package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.widget.SeekBar;

/**
 * Sets the bubble's alpha; the bar runs against it, so progress 0 is opaque.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PCPEditTextView editView;

    SeekBarListener(PCPEditTextView editView) {
        this.editView = editView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (editView.textFixedView.getTextDrawer() != null) {
            editView.textFixedView.setBgAlpha(255 - progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
