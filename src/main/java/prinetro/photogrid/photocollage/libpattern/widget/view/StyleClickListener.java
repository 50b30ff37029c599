/*
 * Click handler for the menu bar's style button that reports MenuBottomItem.Style to the bar's
 * item listener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.view.View;

class StyleClickListener implements View.OnClickListener {
    final ViewMenuBar menuBar;

    StyleClickListener(ViewMenuBar viewMenuBar) {
        this.menuBar = viewMenuBar;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, and a click with none set is dropped.
        ViewMenuBar.MenuItemClickListener listener = menuBar.itemListener;
        if (listener != null) {
            listener.onItemClick(ViewMenuBar.MenuBottomItem.Style);
        }
    }
}
