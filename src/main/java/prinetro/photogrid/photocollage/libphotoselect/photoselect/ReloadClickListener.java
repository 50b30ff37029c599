package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

/**
 * Hands the chosen photos on through the choose bar.
 */
class ReloadClickListener implements View.OnClickListener {

    final PhotoSelectActivity2 activity;

    ReloadClickListener(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.chooseBar.choose();
    }

}
