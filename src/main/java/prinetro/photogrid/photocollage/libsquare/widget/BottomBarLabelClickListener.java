package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

/**
 * A second click on the label item returns the bar to NONE. Item code 6 is reported on both
 * clicks.
 */
class BottomBarLabelClickListener implements View.OnClickListener {
    final LibSquareBottomBar bb;

    BottomBarLabelClickListener(LibSquareBottomBar bb) {
        this.bb = bb;
    }

    @Override
    public void onClick(View v) {
        if (this.bb.state != LibSquareBottomBar.BottomBarState.LABEL) {
            this.bb.state = LibSquareBottomBar.BottomBarState.LABEL;
        } else {
            this.bb.state = LibSquareBottomBar.BottomBarState.NONE;
        }
        this.bb.setBottomBarState(this.bb.state);
        if (this.bb.listener != null) {
            this.bb.listener.onBottomBarItemClick(6);
        }
    }
}
