package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;

/**
 * Hands the chosen photos on through the choose bar; with fewer than minCount the screen stays
 * and asks for photos.
 */
class ReloadClickListener implements View.OnClickListener {

    final PhotoSelectActivity2 activity;

    ReloadClickListener(PhotoSelectActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.chooseBar.getItemCount() < this.activity.minCount) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.hy), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.chooseBar.choose();
    }

}
