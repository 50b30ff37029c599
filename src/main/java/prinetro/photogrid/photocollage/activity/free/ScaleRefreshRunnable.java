package prinetro.photogrid.photocollage.activity.free;

/**
 * Runs once the canvas has its new aspect: fits the photos to the new crop size and redraws.
 */
class ScaleRefreshRunnable implements Runnable {
    final PCPTemplateFreeCollageActivityNew activity;

    ScaleRefreshRunnable(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.freeView.resizeItems(activity.cropWidth, activity.cropHeight);
    }
}
