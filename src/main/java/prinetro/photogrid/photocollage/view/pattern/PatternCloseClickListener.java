/*
 * Forwards a tap on the panel's close button to the view's event listener as onClose, reading the
 * listener at tap time and ignoring the tap when none is set.
 */
package prinetro.photogrid.photocollage.view.pattern;

import android.view.View;

class PatternCloseClickListener implements View.OnClickListener {
    final PatternBackgroundView view;

    PatternCloseClickListener(PatternBackgroundView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.eventListener != null) {
            this.view.eventListener.onClose();
        }
    }
}
