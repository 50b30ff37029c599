/*
 * Ice button handler for MakeupBeautyBar: it builds a resource named Ice with the ice icon, the
 * 15ice.acv curve file and type NOFILTER. It passes that resource to the listener's
 * onFilterSelected when one is set.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;

class MakeupIceFilterClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupIceFilterClickListener(MakeupBeautyBar barView) {
        super();
        this.bar = barView;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onFilterSelected(bar.createFilterWithConfig("Ice", "filter/icon/ice.png",
                    "filter/camera_filter/15ice.acv", GPUFilterType.NOFILTER));
        }
    }
}
