/*
 * Maps each bottom-bar item of the collage screen to its PCPCollageActivity action and logs a
 * "Collage_Grid" event pair naming it. An item that matches no branch does nothing and logs
 * nothing.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.collage.part.PCPCollageBottomBar;

class BottomBarItemListener implements PCPCollageBottomBar.TemplateBottomItemListener {

    final PCPCollageActivity activity;

    BottomBarItemListener(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PCPCollageBottomBar.TemplateBottomItem item) {
        if (item == PCPCollageBottomBar.TemplateBottomItem.Template) {
            this.activity.showOpViewOne();
            this.activity.onTextPair("Collage_Grid", "layout");
        } else if (item == PCPCollageBottomBar.TemplateBottomItem.Adjust) {
            this.activity.showOpViewZero();
            this.activity.onTextPair("Collage_Grid", "adjust");
        } else if (item == PCPCollageBottomBar.TemplateBottomItem.Background) {
            this.activity.showOpViewTwo();
            this.activity.onTextPair("Collage_Grid", "background");
        } else if (item == PCPCollageBottomBar.TemplateBottomItem.label) {
            this.activity.showLabel();
            this.activity.onTextPair("Collage_Grid", "text");
        } else if (item == PCPCollageBottomBar.TemplateBottomItem.Frame) {
            this.activity.toggleFrame();
            this.activity.onTextPair("Collage_Grid", "frame");
        } else if (item == PCPCollageBottomBar.TemplateBottomItem.Sticker) {
            this.activity.showTemplateOptions();
            this.activity.onTextPair("Collage_Grid", "sticker");
        } else if (item == PCPCollageBottomBar.TemplateBottomItem.Common) {
            // Event labels differ from the item names in several branches: Common logs "popular",
            // Template logs "layout" and label logs "text".
            this.activity.toggleFashion();
            this.activity.onTextPair("Collage_Grid", "popular");
        } else if (item == PCPCollageBottomBar.TemplateBottomItem.Barrage) {
            // false opens the barrage from the bar rather than from a drag-snap text.
            // toggleBarrage then empties the editor through showTagEditor, and BarrageListener
            // later resets the colors to white on translucent black.
            this.activity.toggleBarrage(false);
            this.activity.onTextPair("Collage_Grid", "barrage");
        }
    }
}
