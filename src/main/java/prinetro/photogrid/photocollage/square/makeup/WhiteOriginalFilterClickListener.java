/*
 * Original button handler for PCPWhiteBeautyBar: it builds an Original resource through
 * createFilter, with no curve file and type NOFILTER. It passes that resource to onFilterSelected
 * when a listener is set.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;

class WhiteOriginalFilterClickListener implements View.OnClickListener {
    final PCPWhiteBeautyBar bar;

    WhiteOriginalFilterClickListener(PCPWhiteBeautyBar pcpWhiteBeautyBar) {
        super();
        this.bar = pcpWhiteBeautyBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onFilterSelected(bar.createFilter("Original", "filter/icon/original.png",
                    GPUFilterType.NOFILTER));
        }
    }
}
