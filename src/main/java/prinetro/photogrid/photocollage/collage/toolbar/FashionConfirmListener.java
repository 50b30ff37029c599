/*
 * Forwards a click on the fashion panel's confirm button to the owning panel, which tells its
 * listener if one is set.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.view.View;

class FashionConfirmListener implements View.OnClickListener{
    final PCPCollageFashionView owner;
    FashionConfirmListener(PCPCollageFashionView owner) {
        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        owner.onConfirmClicked();
    }
}
