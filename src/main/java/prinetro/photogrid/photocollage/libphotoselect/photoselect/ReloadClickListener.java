package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;

/**
 * Passes the click to the activity's reloadHandler, which must be non-null.
 */
class ReloadClickListener implements View.OnClickListener {

    final PhotoSelectActivity2 activity;

    ReloadClickListener(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.reloadHandler.reload();
    }

}
