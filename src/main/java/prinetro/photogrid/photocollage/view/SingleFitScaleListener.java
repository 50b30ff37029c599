package prinetro.photogrid.photocollage.view;

import prinetro.photogrid.photocollage.collage.view.mainOp.CollageMainOpView;

/**
 * Hands the scale tab's ratio to the fit panel's listener; leaving the tab without applying sends
 * back the ratio stored last, at first the panel's own.
 */
class SingleFitScaleListener implements CollageMainOpView.MainOpSizeListener {
    final PCPSingleFitOpView opView;
    private float stored;
    private float current;

    SingleFitScaleListener(PCPSingleFitOpView opView) {
        this.opView = opView;
        stored = opView.scale;
        current = opView.scale;
    }

    @Override
    public void setScale(float scale) {
        current = scale;
        if (opView.listener != null) {
            opView.listener.onFitScaleChanged(scale);
        }
    }

    @Override
    public void storeScale() {
        stored = current;
    }

    @Override
    public void restoreScale() {
        if (current != stored) {
            setScale(stored);
        }
    }
}
