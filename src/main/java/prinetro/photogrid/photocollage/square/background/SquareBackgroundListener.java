/*
 * Marks the background effect as used on the owning bar when a background item is picked, then
 * forwards the item to the bar's listener; the position argument is not passed on. The flag is set
 * even when no listener is present.
 */
package prinetro.photogrid.photocollage.square.background;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background.CollageBackgroundView;

class SquareBackgroundListener implements CollageBackgroundView.BackgroundSelectListener{
    final PCPSquareBgGroupBarNewView owner;
    SquareBackgroundListener(PCPSquareBgGroupBarNewView owner){
        this.owner = owner;
    }
    @Override
    public void onBackgroundSelected(BMWBRes item, int position) {
        owner.bgUsed = true;

        if (owner.listener != null) {
            owner.listener.onBackgroundSelected(item);
        }
    }
}
