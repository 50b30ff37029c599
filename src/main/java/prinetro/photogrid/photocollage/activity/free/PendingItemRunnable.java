/*
 * Deferred task that adds the activity's pendingItem to the FreeView, reading the field when it
 * runs rather than when it was posted.
 */
package prinetro.photogrid.photocollage.activity.free;

class PendingItemRunnable implements Runnable {
    final PCPTemplateFreeCollageActivityNew activity;
    
    PendingItemRunnable(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.freeView.addItem(activity.pendingItem);
    }
}
