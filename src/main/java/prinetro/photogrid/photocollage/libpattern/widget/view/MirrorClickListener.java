/*
 * Click handler for the adjust bar's mirror button that reports EditItem.Mirror through the adjust
 * listener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.view.View;

class MirrorClickListener implements View.OnClickListener {
    final ViewAdjustBar adjustBar;

    MirrorClickListener(ViewAdjustBar viewAdjustBar) {
        this.adjustBar = viewAdjustBar;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after construction still applies, and a
        // click with none set is ignored.
        ViewAdjustBar.AdjustListener listener = adjustBar.adjustListener;
        if (listener != null) {
            listener.onEditItem(ViewAdjustBar.EditItem.Mirror);
        }
    }
}
