package prinetro.photogrid.photocollage.view.widget.label;

import android.widget.SeekBar;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BMEditTextView editView;

    SizeSeekBarListener(BMEditTextView editView) {
        this.editView = editView;
    }

    /** The bar runs against the bubble alpha: progress 0 is opaque. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BMTextDrawer drawer = editView.fixedTextView.getTextDrawer();
        if (drawer != null) {
            drawer.setBgAlpha(255 - progress);
            editView.fixedTextView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
