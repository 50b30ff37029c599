package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

/**
 * Forwards sticker click events from the bottom bar to the registered listener.
 */
class TemplateBottomBarClickListener implements View.OnClickListener {

    private final ViewTemplateBottomBar bottomBar;

    TemplateBottomBarClickListener(ViewTemplateBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    /**
     * Reports the sticker item whichever view was tapped. Nothing happens while no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
        if (bottomBar.listener != null) {
            bottomBar.listener.onItemClicked(ViewTemplateBottomBar.TemplateBottomItem.BMSticker);
        }
    }
}
