/*
 * Routes each edited curve from the touch view into the filter channel that matches its color,
 * then re-renders the preview. The render is requested even when no color matches.
 */
package prinetro.photogrid.photocollage.square.curve;

class CurveTouchCallback
  implements AdjustCurveTouchView.CurveTouchEventCallBack
{
  final CurveAdjustBar bar;
  
  CurveTouchCallback(CurveAdjustBar curveAdjustBar)
  {
    bar = curveAdjustBar;
  }
  
  @Override
  public void onCurveChanged(CurveData curveData)
  {
    AdjustCurveTouchView.CurveColor curveColor = curveData.getCurveColor();
    if (curveColor == AdjustCurveTouchView.CurveColor.RGB) {
      bar.filter.setRgbCompositeControlPoints(curveData.getControlPoints());
    } else if (curveColor == AdjustCurveTouchView.CurveColor.Red) {
      bar.filter.setRedControlPoints(curveData.getControlPoints());
    } else if (curveColor == AdjustCurveTouchView.CurveColor.Green) {
      bar.filter.setGreenControlPoints(curveData.getControlPoints());
    } else if (curveColor == AdjustCurveTouchView.CurveColor.Blue) {
      bar.filter.setBlueControlPoints(curveData.getControlPoints());
    }
    bar.filterView.requestRender();
  }
}
