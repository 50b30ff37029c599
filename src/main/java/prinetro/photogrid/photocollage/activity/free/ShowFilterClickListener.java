/*
 * Filter button handler that opens the editor bar's filter list through showFilterBar.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;

class ShowFilterClickListener implements View.OnClickListener {
    final PCPViewFreePhotoEditorBarNew bar;

    ShowFilterClickListener(PCPViewFreePhotoEditorBarNew bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View arg0) {
        bar.showFilterBar();
    }
}
