package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

/**
 * A second click on the frame item returns the bar to NONE. Item code 5 is reported on both
 * clicks.
 */
class BottomBarFrameClickListener implements View.OnClickListener {
    final LibSquareBottomBar bb;

    BottomBarFrameClickListener(LibSquareBottomBar bb) {
        this.bb = bb;
    }

    @Override
    public void onClick(View v) {
        if (this.bb.state != LibSquareBottomBar.BottomBarState.FRAME) {
            this.bb.state = LibSquareBottomBar.BottomBarState.FRAME;
        } else {
            this.bb.state = LibSquareBottomBar.BottomBarState.NONE;
        }
        this.bb.setBottomBarState(this.bb.state);
        if (this.bb.listener != null) {
            this.bb.listener.onBottomBarItemClick(5);
        }
    }
}
