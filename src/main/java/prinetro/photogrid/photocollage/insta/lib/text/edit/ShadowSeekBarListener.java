package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.widget.SeekBar;

class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BMBasicShadowView shadowView;

    ShadowSeekBarListener(BMBasicShadowView shadowView) {
        this.shadowView = shadowView;
    }

    /** The bar runs against the text alpha: progress 0 is opaque. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (shadowView.fixedView != null && shadowView.fixedView.getTextDrawer() != null) {
            shadowView.fixedView.getTextDrawer().setTextAlpha(255 - progress);
            shadowView.fixedView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
