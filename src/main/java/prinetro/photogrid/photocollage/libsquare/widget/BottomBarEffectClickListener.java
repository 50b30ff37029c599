/*
 * Toggles the bottom bar between EFFECT and NONE, so a second click on the active item clears it.
 * It then restyles the bar and reports item code 4 to the listener, if one is set.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

class BottomBarEffectClickListener implements View.OnClickListener {
    final LibSquareBottomBar bb;

    BottomBarEffectClickListener(LibSquareBottomBar bb) {
        this.bb = bb;
    }

    @Override
    public void onClick(View v) {
        if (this.bb.state != LibSquareBottomBar.BottomBarState.EFFECT) {
            this.bb.state = LibSquareBottomBar.BottomBarState.EFFECT;
        } else {
            this.bb.state = LibSquareBottomBar.BottomBarState.NONE;
        }
        this.bb.setBottomBarState(this.bb.state);
        if (this.bb.listener != null) {
            this.bb.listener.onBottomBarItemClick(4);
        }
    }
}
