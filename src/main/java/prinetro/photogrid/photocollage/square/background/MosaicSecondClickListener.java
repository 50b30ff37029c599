/*
 * Sends a click on the mosaic panel's second button to its listener as onSecondSelected, and drops
 * the click while no listener is set.
 */
package prinetro.photogrid.photocollage.square.background;

import android.view.View;

class MosaicSecondClickListener implements View.OnClickListener{

    final PCPSquareMosicaView mosaicView;

    MosaicSecondClickListener(PCPSquareMosicaView mosaicView){
        this.mosaicView = mosaicView;
    }

    @Override
    public void onClick(View v) {
        if (mosaicView.listener != null) {
            mosaicView.listener.onSecondSelected();
        }
    }
}
