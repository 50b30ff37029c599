/*
 * Handles the save result for PCPFreeCollageActivityPCP. Both outcomes hide the progress shown by
 * setBlurBitmap, and success opens the share screen with the saved image.
 */
package prinetro.photogrid.photocollage.activity.free;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import prinetro.photogrid.photocollage.activity.PCPShareActivitDASFAadsay;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveCallback;

class SaveResultCallback implements SaveCallback {

    final PCPFreeCollageActivityPCP activity;

    SaveResultCallback(PCPFreeCollageActivityPCP freeCollageActivityPCP) {
        activity = freeCollageActivityPCP;
    }

    @Override
    public void onSaveError(Exception e) {
        // On failure the user stays in the editor and is told the save did not succeed.
        activity.hideProgress();
        Toast.makeText(activity, "Save failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveSuccess(String s, Uri uri) {
        activity.hideProgress();
        Intent intent = new Intent(activity, PCPShareActivitDASFAadsay.class);
        // The NO_ANIMATION flag and overridePendingTransition(0, 0) together suppress the
        // transition. The editor is not finished, so it stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The share screen gets the saved image's Uri as a string under the key "uri".
        intent.putExtra("uri", uri.toString());
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
