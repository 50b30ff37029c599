/*
 * Reports a click on the bottom bar's barrage button to the bar's item listener as
 * TemplateBottomItem.Barrage, and does nothing while no listener is set.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.view.View;

class BarrageItemClickListener implements View.OnClickListener {
    final PCPCollageBottomBar bottomBar;

    BarrageItemClickListener(PCPCollageBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    public void onClick(View view) {
        if (bottomBar.listener != null) {
            bottomBar.listener.onItemClick(PCPCollageBottomBar.TemplateBottomItem.Barrage);
        }
    }
}
