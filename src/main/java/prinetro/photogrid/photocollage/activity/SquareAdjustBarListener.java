/*
 * Relays the adjust bar's events to the square editor through owner.activity. Slider changes go
 * straight to sizeView as a new filter group and mark the picture as edited. Cancel copies the
 * owner's saved params and group back before closing, and both apply and cancel end on the sticker
 * panel.
 */
package prinetro.photogrid.photocollage.activity;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.father.GPUImageFilterGroup;
import prinetro.photogrid.photocollage.square.adjust.PCPSquareAdjustBarView;

/**
 * Shows each change of the adjust sliders on the picture; cancel puts back the adjustment the
 * picture had when the bar opened.
 */
class SquareAdjustBarListener implements PCPSquareAdjustBarView.AdjustBarViewListener {
    /**
     * Holds what was saved when the bar opened: savedParams, savedGroup and curFilter.
     */
    final PCPSquareActivity.AdjustClick owner;

    SquareAdjustBarListener(PCPSquareActivity.AdjustClick owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterGroupChanged(GPUImageFilterGroup filterGroup) {
        owner.activity.sizeView.setAdjustFilter(filterGroup);
    }

    @Override
    public void onApply() {
        PCPSquareActivity.access$7900(owner.activity, true);
        owner.activity.showStickerPanel();
    }

    @Override
    public void onValueChanged(int value) {
        owner.activity.edited = true;
    }

    @Override
    public void cancel() {
        owner.activity.adjustParams = owner.savedParams;
        owner.activity.gpuFilterGroup = owner.savedGroup;
        // If there was no filter before the bar opened, curFilter is null and the picture is left
        // with no adjust filter.
        owner.activity.sizeView.setAdjustFilter(owner.curFilter == null ? null : owner.savedGroup);
        PCPSquareActivity.access$7900(owner.activity, true);
        owner.activity.showStickerPanel();
    }
}
