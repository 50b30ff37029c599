/*
 * Back button of the editor bar, handled in two steps by the bar's visibility.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.view.View;

class FilterBackClickListener implements View.OnClickListener {
    final PCPViewFreePhotoEditorBarNew bar;

    FilterBackClickListener(PCPViewFreePhotoEditorBarNew bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View arg0) {
        // first press returns from the filter list to the main bar
        if (bar.mainBar.getVisibility() == View.INVISIBLE) {
            bar.mainBar.setVisibility(View.VISIBLE);
        } else if (bar.listener != null) {
            bar.listener.onClose();
        }
    }
}
