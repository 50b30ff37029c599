/*
 * Ice button handler for PCPWhiteBeautyBar: it builds an Ice resource with its icon, the 15ice.acv
 * curve file and type NOFILTER. WhiteBeautyListener then builds the filter from the curve file.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;

class WhiteIceFilterClickListener implements View.OnClickListener {
    final PCPWhiteBeautyBar bar;

    WhiteIceFilterClickListener(PCPWhiteBeautyBar pcpWhiteBeautyBar) {
        super();
        this.bar = pcpWhiteBeautyBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onFilterSelected(bar.createFilterWithConfig("Ice", "filter/icon/ice.png",
                    "filter/camera_filter/15ice.acv", GPUFilterType.NOFILTER));
        }
    }
}
