/*
 * When a curve preset is chosen and the curve view exists, it is loaded into the view and applied
 * to the filter, and its position is stored. Other resource types are ignored.
 */
package prinetro.photogrid.photocollage.square.curve;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

class ResourceSelectListener
  implements ResourceAdapter.OnItemSelectedListener
{
  final CurveAdjustBar bar;
  
  ResourceSelectListener(CurveAdjustBar curveAdjustBar)
  {
    bar = curveAdjustBar;
  }
  
  @Override
  public void onItemSelected(int position, BMWBRes res)
  {
    if ((bar.curveView != null) && ((res instanceof CurvePreset)))
    {
      CurvePreset preset = (CurvePreset)res;
      bar.curveView.setCurvePreset(preset);
      bar.applyResource(preset);
      bar.selectedIndex = position;
    }
  }
}
