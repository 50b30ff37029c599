/*
 * Forwards each touch event it receives to the gesture detector held by a HorizontalListView, and
 * returns the detector's result as whether the touch was consumed.
 */
package prinetro.photogrid.photocollage.libfreecollage.view.custome;

import android.view.MotionEvent;
import android.view.View;

import prinetro.photogrid.photocollage.view.HorizontalListView;

class HorizontalListViewTouchListener
  implements View.OnTouchListener
{
  final HorizontalListView listView;

  HorizontalListViewTouchListener(HorizontalListView paramHorizontalListView)
  {
    this.listView = paramHorizontalListView;
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return this.listView.gestureDetector.onTouchEvent(paramMotionEvent);
  }
}
