/*
 * Runnable posted by setZoom that sizes the drag-snap layer to the collage view's current width
 * and height, then invalidates the layer so it redraws at that size.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.widget.FrameLayout;

class DragSnapResizer implements Runnable {

    final PCPCollageActivity activity;

    DragSnapResizer(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) this.activity.dragSnapViewNew.getLayoutParams();
        params.width = this.activity.collageViewNew.getWidth();
        params.height = this.activity.collageViewNew.getHeight();
        this.activity.dragSnapViewNew.setLayoutParams(params);
        this.activity.dragSnapViewNew.invalidate();
    }
}
