/*
 * Click handler that closes the given material setting activity through closeActivity, which
 * finishes it without setting a result code.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.view.View;

class CloseSettingClickListener implements View.OnClickListener {
    final MaterialSettingActivity activity;

    CloseSettingClickListener(MaterialSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.closeActivity();
    }
}
