package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

/**
 * A second click on the edit item returns the bar to NONE. Item code 1 is reported on both
 * clicks.
 */
class BottomBarEditClickListener implements View.OnClickListener {
    final LibSquareBottomBar bb;

    BottomBarEditClickListener(LibSquareBottomBar bb) {
        this.bb = bb;
    }

    @Override
    public void onClick(View v) {
        if (this.bb.state != LibSquareBottomBar.BottomBarState.EDIT) {
            this.bb.state = LibSquareBottomBar.BottomBarState.EDIT;
        } else {
            this.bb.state = LibSquareBottomBar.BottomBarState.NONE;
        }
        this.bb.setBottomBarState(this.bb.state);
        if (this.bb.listener != null) {
            this.bb.listener.onBottomBarItemClick(1);
        }
    }
}
