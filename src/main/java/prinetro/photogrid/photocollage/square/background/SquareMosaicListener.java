/*
 * Bridges the mosaic panel to the owning bar: the first button marks mosaic unused and reports
 * onMosaicDeselected, and the second marks it used and reports onMosaicSelected. The flags change
 * even with no listener set.
 */
package prinetro.photogrid.photocollage.square.background;

class SquareMosaicListener implements PCPSquareMosicaView.MosaicViewListener{
    final PCPSquareBgGroupBarNewView owner;
    SquareMosaicListener(PCPSquareBgGroupBarNewView owner){
        this.owner = owner;
    }

    @Override
    public void onFirstSelected() {
        owner.mosaicUsed = false;

        if (owner.listener != null) {
            owner.listener.onMosaicDeselected();
        }
    }

    @Override
    public void onSecondSelected() {
        owner.mosaicUsed = true;
        if (owner.listener != null) {
            owner.listener.onMosaicSelected();
        }
    }
}
