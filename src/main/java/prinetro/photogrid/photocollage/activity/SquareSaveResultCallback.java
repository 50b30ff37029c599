/*
 * Ends a save started by the square editor. Both outcomes dismiss the progress dialog: success
 * opens PCPShareActivitDASFAadsay with the saved uri, and failure shows the exception's message.
 */
package prinetro.photogrid.photocollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import prinetro.photogrid.photocollage.insta.lib.bitmap.output.save.SaveCallback;

/**
 * Closes the progress dialog; a saved picture goes on to the share screen.
 */
class SquareSaveResultCallback implements SaveCallback {
    final PCPSquareActivity activity;

    SquareSaveResultCallback(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveSuccess(String path, Uri uri) {
        activity.dismissProcessDialog();
        Intent intent = new Intent(activity, PCPShareActivitDASFAadsay.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The uri is passed as a string under "uri".
        intent.putExtra("uri", uri.toString());
        activity.startActivity(intent);
        // Zero enter and exit animations, together with FLAG_ACTIVITY_NO_ANIMATION, move to the
        // share screen with no transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onSaveError(Exception e) {
        activity.dismissProcessDialog();
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
