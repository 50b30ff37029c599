/*
 * Makes the given panel visible when run, so showing it can be posted to run after other work.
 */
package prinetro.photogrid.photocollage.insta.lib.text.edit;

import android.view.View;

class ShowPanelRunnable implements Runnable {
    final BMEditTextView editView;
    final View panel;

    ShowPanelRunnable(BMEditTextView editView, View panel) {
        this.editView = editView;
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.setVisibility(View.VISIBLE);
    }
}
