/*
 * Compares PointF values by x alone, giving -1, 1 or 0. y is never consulted, and a non-PointF
 * argument throws ClassCastException.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.graphics.PointF;

import java.util.Comparator;

class PointXSortComparator
  implements Comparator
{
  final AdjustCurveTouchView view;
  
  PointXSortComparator(AdjustCurveTouchView touchView)
  {
    view = touchView;
  }
  
  @Override
  public int compare(Object first, Object second)
  {
    PointF point1 = (PointF)first;
    PointF point2 = (PointF)second;
    if (point1.x < point2.x) {
      return -1;
    }
    return point1.x > point2.x ? 1 : 0;
  }
}
