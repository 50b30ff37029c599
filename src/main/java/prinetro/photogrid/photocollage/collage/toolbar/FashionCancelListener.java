/*
 * Forwards a click on the fashion panel's cancel button to the owning panel, which tells its
 * listener if one is set.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.view.View;

class FashionCancelListener implements  View.OnClickListener{
    final PCPCollageFashionView owner;

    FashionCancelListener(PCPCollageFashionView owner) {
        this. owner=owner;
    }
    @Override
    public void onClick(View v) {
        owner.onCancelClicked();
    }
}
