/*
 * Handles the apply button. When the bar has a result listener, it runs the bar's tone-curve
 * filter over the source bitmap asynchronously and hands the output to ApplyBitmapCallback.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.view.View;

import prinetro.photogrid.photocollage.filter.FilterProcessor;

class ApplyClickListener
  implements View.OnClickListener
{
  final CurveAdjustBar bar;
  
  ApplyClickListener(CurveAdjustBar curveAdjustBar)
  {
    bar = curveAdjustBar;
  }
  
  @Override
  public void onClick(View view)
  {
    if (bar.barListener != null) {
      FilterProcessor.processBitmapAsync(bar.bitmap, bar.filter, new ApplyBitmapCallback(this));
    }
  }
}
