package prinetro.photogrid.photocollage.view;

/**
 * Hands the fit tab's choice to the fit panel's listener.
 */
class SingleFitStateListener implements PCPFitView.FitStateListener {
    final PCPSingleFitOpView opView;

    SingleFitStateListener(PCPSingleFitOpView opView) {
        this.opView = opView;
    }

    @Override
    public void onFitStateChanged(PCPFitView.FitState state) {
        if (opView.listener != null) {
            opView.listener.onFitStateSelected(state);
        }
    }
}
