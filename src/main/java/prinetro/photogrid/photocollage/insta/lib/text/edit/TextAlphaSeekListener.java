package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.widget.SeekBar;

import prinetro.photogrid.photocollage.insta.instatextview.edit.PCP_TextFixedView;

/**
 * The alpha bar of a shadow panel. The bar runs against the text alpha: progress 0 is opaque.
 */
public abstract class TextAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    /** The panel's text view as it is now; null until the panel is given one. */
    protected abstract PCP_TextFixedView fixedView();

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PCP_TextFixedView fixedView = fixedView();
        if (fixedView != null && fixedView.getTextDrawer() != null) {
            fixedView.getTextDrawer().setTextAlpha(255 - progress);
            fixedView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
