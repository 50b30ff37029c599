/*
 * Turns the blur seek bar's progress into a ratio between 0 and 1 and reports it to the owning
 * view's BlurAdjustListener. Progress is read from the owner's seek bar, not from the callback
 * arguments.
 */
package prinetro.photogrid.photocollage.libsquare.uiview;

import android.widget.SeekBar;

class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SquareUiBlurAdjustView owner;

    BlurSeekBarListener(final SquareUiBlurAdjustView owner) {
      this.owner = owner;
    }

    // A zero ratio is reported at once, any other value when tracking stops.
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
      // Progress 35 gives 0.35. Because fromUser is not checked, a call such as setCurrentRatio(0)
      // that changes the progress also reports 0.
      final float ratio = (float) owner.seekBar.getProgress() / 100;
      if (ratio == 0f) {
        if (owner.listener != null) {
          owner.listener.onRatioChanged(ratio);
        }
      }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
      // Reports the final position once the finger lifts, including zero a second time if the drag
      // ended there.
      final float ratio = (float) owner.seekBar.getProgress() / 100;
      owner.listener.onRatioChanged(ratio);
    }
  }
