/*
 * Relays a background chosen in the CollageBackgroundView, with its index, straight to the owning
 * panel's change listener.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background.CollageBackgroundView;

class BgroundItemSelectListener  implements CollageBackgroundView.BackgroundSelectListener{
    final PCPCollageBgroundView owner;

    BgroundItemSelectListener(PCPCollageBgroundView owner) {
        this.owner = owner;
    }


    @Override
    public void onBackgroundSelected(BMWBRes bgRes, int index) {
        // The listener is read at each click, so a selection made before setOnCollageBgroundChange
        // is called is dropped.
        if(owner.listener!=null){
            owner.listener.onBackgroundSelected(bgRes,index);
        }
    }
}
