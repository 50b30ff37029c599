/*
 * Turns seek bar progress from 0..360 into an angle offset from -180 to 180 for the bar's
 * listener, skipping the one change the bar makes itself when a gradient is picked.
 */
package prinetro.photogrid.photocollage.libcollage.widget.gradient;

import android.widget.SeekBar;

class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener
{
  final GradientBarView owner;
  ProgressChangeListener(GradientBarView owner){
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean b)
  {
    if (null != owner.listener)
    {
      // onItemClick sets this flag just before resetting progress to 180. The flag is cleared
      // here, so only that single callback is dropped.
      if (owner.suppressNextSeek)
      {
        owner.suppressNextSeek = false;
        return;
      }
      // Progress 180 means no rotation. For example, progress 270 sends 90 degrees and progress 0
      // sends -180.
      owner.listener.onAngleChanged(i - 180);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {

  }
}
