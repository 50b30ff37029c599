/*
 * Posted runnable that passes the activity's tempBitmap to setBlurBitmap.
 */
package prinetro.photogrid.photocollage.activity.free;

class DelayedBlurRunnable implements
Runnable {
    
    final BlurBitmapReadyListener parent;
    
    DelayedBlurRunnable(BlurBitmapReadyListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // tempBitmap is read at run time, not at the time the runnable was posted.
        parent.activity.setBlurBitmap(parent.activity.tempBitmap);
    }
}
