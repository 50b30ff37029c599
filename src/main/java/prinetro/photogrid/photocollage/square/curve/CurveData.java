package prinetro.photogrid.photocollage.square.curve;

import android.graphics.PointF;

/**
 * The control points of one channel's tone curve, x (input) and y (output) from 0 to 1.
 */
public class CurveData {
    private final AdjustCurveTouchView.CurveColor curveColor;
    private final PointF[] controlPoints;

    public CurveData(AdjustCurveTouchView.CurveColor curveColor, PointF[] controlPoints) {
        this.curveColor = curveColor;
        this.controlPoints = controlPoints;
    }

    public AdjustCurveTouchView.CurveColor getCurveColor() {
        return curveColor;
    }

    public PointF[] getControlPoints() {
        return controlPoints;
    }
}
