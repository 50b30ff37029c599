/*
 * Header click that switches between the album list and the photo grid. With the list visible, it
 * calls hideList. Otherwise, if the grid fragment is shown, the title becomes R.string.dz, the
 * fragment is cleared and hidden, and the list is shown. When both are hidden, the click does
 * nothing.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import prinetro.photogird.photocollage.R;

class ToggleViewClickListener implements View.OnClickListener {

    final PhotoSelectActivity2 activity;

    ToggleViewClickListener(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction t;
        if (this.activity.listView.getVisibility() == View.VISIBLE) {
            this.activity.hideList();
        } else if (!this.activity.fragment.isHidden()) {
            this.activity.titleView.setText(this.activity.getResources().getString(R.string.dz));
            t = this.activity.getSupportFragmentManager().beginTransaction();
            this.activity.fragment.clear();
            this.activity.fragment.setContext((Context) this.activity);
            t.hide(this.activity.fragment);
            t.commitAllowingStateLoss();
            this.activity.listView.setVisibility(View.VISIBLE);
        }
    }

}
