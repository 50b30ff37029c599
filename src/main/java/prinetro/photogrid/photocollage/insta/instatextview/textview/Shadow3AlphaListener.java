package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.widget.SeekBar;

/**
 * The bar runs against the text alpha: progress 0 is opaque.
 */
class Shadow3AlphaListener implements SeekBar.OnSeekBarChangeListener {
    final BM_BasicShadowView3 owner;

    Shadow3AlphaListener(BM_BasicShadowView3 owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (owner.fixedView != null && owner.fixedView.getTextDrawer() != null) {
            owner.fixedView.getTextDrawer().setTextAlpha(255 - progress);
            owner.fixedView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
