/*
 * Click handler that calls onAddClick on the bar's listener, read at each click so a listener set
 * later still counts; with none set nothing happens.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.view.View;

/**
 * Asks the listener for more backgrounds.
 */
class AddButtonClickListener implements View.OnClickListener {
    final ViewbgBar viewbgBar;

    AddButtonClickListener(ViewbgBar viewbgBar) {
        this.viewbgBar = viewbgBar;
    }

    @Override
    public void onClick(View view) {
        if (viewbgBar.listener != null) {
            viewbgBar.listener.onAddClick();
        }
    }
}
