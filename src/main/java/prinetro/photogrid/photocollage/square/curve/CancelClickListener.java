/*
 * Handles the cancel button by calling onCancel on the bar's result listener. Without a listener,
 * a click does nothing.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.view.View;

class CancelClickListener
  implements View.OnClickListener
{
  final CurveAdjustBar bar;
  
  CancelClickListener(CurveAdjustBar curveAdjustBar)
  {
    bar = curveAdjustBar;
  }
  
  @Override
  public void onClick(View view)
  {
    if (bar.barListener != null) {
      bar.barListener.onCancel();
    }
  }
}
