/*
 * Deferred task posted by PCPBarrageBarView.setPanelSizes that sets the bar's top panel to width
 * by topHeight and its bottom panel to width by bottomHeight. The values are captured at
 * construction, and each panel gets new LinearLayout.LayoutParams, which replace any earlier
 * margins or weights.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.widget.LinearLayout;

class PanelSizeRunnable implements Runnable {
    final PCPBarrageBarView barView;
    final int width;
    final int topHeight;
    final int bottomHeight;

    PanelSizeRunnable(PCPBarrageBarView barView, int width, int topHeight, int bottomHeight) {
        this.barView = barView;
        this.width = width;
        this.topHeight = topHeight;
        this.bottomHeight = bottomHeight;
    }

    public void run() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.width, this.topHeight);
        barView.topPanel.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(this.width, this.bottomHeight);
        barView.bottomPanel.setLayoutParams(layoutParams2);
    }
}
