/*
 * Click handler that closes the given material library activity through closeWithResult, so the
 * caller receives result code 1638 before the activity finishes.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.view.View;

class CloseLibraryClickListener implements View.OnClickListener {

    final MaterialLibraryActivity activity;

    CloseLibraryClickListener(MaterialLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeWithResult();
    }
}
