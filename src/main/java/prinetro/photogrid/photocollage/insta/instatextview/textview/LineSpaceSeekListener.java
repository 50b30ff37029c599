/*
 * Seek bar listener on the stroke panel that sets line spacing on the fixed text view as the
 * progress changes. The progress is passed through DisplayUtil.dip2px with the panel's context,
 * and then the view is redrawn.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.widget.SeekBar;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

class LineSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BM_BasicStokeView3 owner;

    LineSpaceSeekListener(BM_BasicStokeView3 abmBasicStokeView3) {
        owner = abmBasicStokeView3;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Each change is applied at once, whether it comes from the user or from code, because the
        // fromUser flag is ignored.
        this.owner.fixedView.setLineSpaceOffset(DisplayUtil.dip2px(this.owner.getContext(), i));
        this.owner.fixedView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
