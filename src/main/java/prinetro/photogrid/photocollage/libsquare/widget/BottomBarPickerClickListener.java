package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;

/**
 * A second click on the picker item returns the bar to NONE. Item code 2 is reported on both
 * clicks.
 */
class BottomBarPickerClickListener implements View.OnClickListener {
    final LibSquareBottomBar bb;

    BottomBarPickerClickListener(LibSquareBottomBar bb) {
        this.bb = bb;
    }

    @Override
    public void onClick(View v) {
        if (this.bb.state != LibSquareBottomBar.BottomBarState.PICKER) {
            this.bb.state = LibSquareBottomBar.BottomBarState.PICKER;
        } else {
            this.bb.state = LibSquareBottomBar.BottomBarState.NONE;
        }
        this.bb.setBottomBarState(this.bb.state);
        if (this.bb.listener != null) {
            this.bb.listener.onBottomBarItemClick(2);
        }
    }
}
