/*
 * Romance button handler for PCPWhiteBeautyBar: it builds a Romance resource with its icon, the
 * 6romance.acv curve file and type NOFILTER. It hands that resource to onFilterSelected when a
 * listener is registered.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;

class WhiteRomanceFilterClickListener implements View.OnClickListener {
    final PCPWhiteBeautyBar bar;

    WhiteRomanceFilterClickListener(PCPWhiteBeautyBar pcpWhiteBeautyBar) {
        super();
        this.bar = pcpWhiteBeautyBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onFilterSelected(bar.createFilterWithConfig("Romance", "filter/icon/romance.png",
                    "filter/camera_filter/6romance.acv", GPUFilterType.NOFILTER));
        }
    }
}
