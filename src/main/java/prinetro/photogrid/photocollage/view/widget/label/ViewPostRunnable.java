/*
 * A Runnable that marks the given view selected when it runs, for use with a post call.
 */
package prinetro.photogrid.photocollage.view.widget.label;

import android.view.View;

class ViewPostRunnable implements Runnable {
    final BMEditTextView editView;
    final View view;

    ViewPostRunnable(BMEditTextView editView, View view) {
        this.editView = editView;
        this.view = view;
    }

    @Override
    public void run() {
        view.setSelected(true);
    }
}
