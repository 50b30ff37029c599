/*
 * Sends a click on the mosaic panel's first button to its listener as onFirstSelected, and drops
 * the click while no listener is set.
 */
package prinetro.photogrid.photocollage.square.background;

import android.view.View;

class MosaicFirstClickListener implements View.OnClickListener{

    final PCPSquareMosicaView mosaicView;

    MosaicFirstClickListener(PCPSquareMosicaView mosaicView){
        this.mosaicView = mosaicView;
    }

    @Override
    public void onClick(View v) {
        if (mosaicView.listener != null) {
            mosaicView.listener.onFirstSelected();
        }
    }
}
