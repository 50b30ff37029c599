/*
 * Original button handler for MakeupBeautyBar: it builds an Original resource through
 * createFilter, with no config file and type NOFILTER. It sends that resource to onFilterSelected
 * if a listener is registered.
 */
package prinetro.photogrid.photocollage.square.makeup;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;

class MakeupOriginalFilterClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupOriginalFilterClickListener(MakeupBeautyBar barView) {
        super();
        this.bar = barView;
    }

    @Override
    public void onClick(View v) {
        if (bar.listener != null) {
            bar.listener.onFilterSelected(bar.createFilter("Original", "filter/icon/original.png",
                    GPUFilterType.NOFILTER));
        }
    }
}
