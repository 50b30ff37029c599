package prinetro.photogrid.photocollage.square.curve;

import android.graphics.Bitmap;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.filters.ToneCurveFilter;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.FilterResultListener;

import java.util.List;

/**
 * A ready set of tone curves, in the order RGB, red, green, blue; its picture in a list is the
 * photo's thumbnail seen through the curves.
 */
public class CurvePreset extends BMWBRes {
    private final List<CurveData> curveList;
    private Bitmap sourceBitmap;

    public CurvePreset(String name, List<CurveData> curveList) {
        this.name = name;
        this.curveList = curveList;
    }

    public List<CurveData> getCurveList() {
        return curveList;
    }

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    /** The curves as one filter. */
    public ToneCurveFilter createFilter() {
        ToneCurveFilter filter = new ToneCurveFilter();
        filter.setRgbCompositeControlPoints(curveList.get(0).getControlPoints());
        filter.setRedControlPoints(curveList.get(1).getControlPoints());
        filter.setGreenControlPoints(curveList.get(2).getControlPoints());
        filter.setBlueControlPoints(curveList.get(3).getControlPoints());
        return filter;
    }

    @Override
    public void loadBitmapAsync(FilterResultListener listener) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            listener.onResult(getIconBitmap());
            return;
        }
        listener.onResult(createFilter().render(sourceBitmap));
    }
}
