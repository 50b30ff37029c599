/*
 * ScaleLayoutManager subclass that scales each horizontal scroll by speedRatio before handing it
 * to the parent layout manager. It then reports the caller's full distance as consumed whenever
 * the parent moved the whole scaled amount.
 */
package prinetro.photogrid.photocollage.view.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.leochuan.ScaleLayoutManager;

public class MyScaleLayoutManager extends ScaleLayoutManager {

    public MyScaleLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }

    public MyScaleLayoutManager(Context context, int orientation, int max) {
        super(context, orientation, max);
    }

    public MyScaleLayoutManager(Context context, int orientation, int max, boolean reverse) {
        super(context, orientation, max, reverse);
    }

    public MyScaleLayoutManager(ScaleLayoutManager.Builder builder) {
        super(builder);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The product is truncated to int; with speedRatio 0.5 and dx 31, curDx is 15.
        float curDx = (int) (speedRatio * dx);
        Log.i("lucabanner","curDx:"+curDx+"  speedRatio:"+speedRatio+"  dx:"+dx+"    maxDx:"+maxDx);
        int consumed = super.scrollHorizontallyBy((int) curDx, recycler, state);

        // Returning the original dx on a full scroll keeps RecyclerView from treating the reduced
        // move as reaching an edge. A shorter consumption, as at the list end, is passed through
        // unchanged.
        return consumed == (int) curDx ? dx : consumed;
    }

    /**
     * 滚动速度倍率
     */
    float speedRatio = 1;


    /**
     * 最大像素值
     */
    float maxDx = 500;
}
