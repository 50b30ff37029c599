/*
 * Runnable that gives a BMConstRelativeLayout new FrameLayout layout parameters. The width comes
 * from the constructor and the height is the layout's own fixedHeight field, read when the
 * runnable runs.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.widget.FrameLayout;

class LayoutSizeRunnable implements Runnable {
    final BMConstRelativeLayout layout;
    final int width;

    LayoutSizeRunnable(BMConstRelativeLayout bMConstRelativeLayout, int i) {
        layout = bMConstRelativeLayout;
        width = i;
    }

    @Override
    public void run() {
        // FrameLayout.LayoutParams assumes the layout's parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.width, layout.fixedHeight);
        this.layout.setLayoutParams(layoutParams);
    }
}
