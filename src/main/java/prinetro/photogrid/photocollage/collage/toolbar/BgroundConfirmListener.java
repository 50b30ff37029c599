/*
 * Forwards a click on the background panel's confirm button to the owning panel, which tells its
 * listener if one is set.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.view.View;

class BgroundConfirmListener implements View.OnClickListener {
    final PCPCollageBgroundView owner;

    BgroundConfirmListener(PCPCollageBgroundView owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.onConfirmClicked();
    }
}
