/*
 * Click handler for the adjust bar's up-down button that reports EditItem.Updown through the
 * adjust listener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.view.View;

class UpdownClickListener implements View.OnClickListener {
    final ViewAdjustBar adjustBar;

    UpdownClickListener(ViewAdjustBar viewAdjustBar) {
        this.adjustBar = viewAdjustBar;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after construction still applies, and a
        // click with none set is ignored.
        ViewAdjustBar.AdjustListener listener = adjustBar.adjustListener;
        if (listener != null) {
            listener.onEditItem(ViewAdjustBar.EditItem.Updown);
        }
    }
}
