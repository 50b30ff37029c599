/*
 * Sends every click on the view it is attached to into startEditing on the given
 * BM_OnlineEditLabelView.
 */
package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.view.View;

class EditLabelClickListener implements View.OnClickListener {
    final BM_OnlineEditLabelView editLabelView;

    EditLabelClickListener(BM_OnlineEditLabelView view) {
        this.editLabelView = view;
    }

    @Override
    public void onClick(View view) {
        this.editLabelView.startEditing();
    }
}
