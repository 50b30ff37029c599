package prinetro.photogrid.photocollage.libsquare.widget;

import android.widget.SeekBar;

import prinetro.photogrid.photocollage.libsquare.manager.gradient.GradientRes;

/**
 * Turns the picked gradient by the bar's distance from its middle, in degrees, and tells the
 * listener; the bar's own move back to the middle on a new pick is not reported.
 */
class GradientAngleChangeListener implements SeekBar.OnSeekBarChangeListener {
    final PCPGradientBarView bar;

    GradientAngleChangeListener(PCPGradientBarView bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (bar.fromUser) {
            bar.fromUser = false;
            return;
        }
        GradientRes res = (GradientRes) bar.gradientManager.getResList().get(bar.selectedIndex);
        float angle = res.getOriginalValue() + progress - seekBar.getMax() / 2f;
        res.setCurrentValue(angle);
        if (bar.listener != null) {
            bar.listener.onAngleChanged(angle);
            bar.listener.onGradientChanged(res);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
