/*
 * Maps a seek bar to the bubble background alpha of the edited text, then redraws the view.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.widget.SeekBar;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

public class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PCP_TextFixedView textFixedView;

    public SizeSeekBarListener(PCP_TextFixedView textFixedView) {
        this.textFixedView = textFixedView;
    }

    /** The bar runs against the bubble alpha: progress 0 is opaque. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BMTextDrawer drawer = textFixedView.getTextDrawer();
        if (drawer != null) {
            // The progress is subtracted from 255. With a bar maximum of 255, progress 55 gives
            // alpha 200, and the full bar runs from 255 down to 0.
            drawer.setBgAlpha(255 - progress);
            textFixedView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
