/*
 * Click handler that opens the material settings screen from the library with startActivity, so no
 * result from that screen reaches the library's onActivityResult.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener  {
    final MaterialLibraryActivity activity;

    OpenSettingsClickListener(MaterialLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MaterialSettingActivity.class);
        activity.startActivity(intent);
    }
}
