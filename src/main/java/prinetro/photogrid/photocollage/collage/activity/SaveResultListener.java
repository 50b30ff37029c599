/*
 * Receives the outcome of the collage save started by PCPCollageActivity. In both cases it hides
 * the saving progress. On success it opens the share screen with the saved image's URI string
 * under "uri" and no animation; on failure it shows a short toast.
 */
package prinetro.photogrid.photocollage.collage.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import prinetro.photogrid.photocollage.activity.PCPShareActivitDASFAadsay;
import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveCallback;

class SaveResultListener implements SaveCallback {

    final PCPCollageActivity activity;

    SaveResultListener(PCPCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveSuccess(String path, Uri url) {
        this.activity.hideSavingProgress();
        Intent intent = new Intent(this.activity, PCPShareActivitDASFAadsay.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("uri", url.toString());
        this.activity.startActivity(intent);
        // (0, 0) turns off the enter and exit animations, together with the no-animation flag set
        // on the intent.
        this.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onSaveError(Exception e) {
        this.activity.hideSavingProgress();
        Toast.makeText(this.activity, "Save failed", Toast.LENGTH_SHORT).show();
    }
}
