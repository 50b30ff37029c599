package prinetro.photogrid.photocollage.lib.common.bitmap.output.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends a picture with an ACTION_SEND intent, to one app or through the system chooser.
 */
public class ShareHelper {

    static Intent imageIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void shareImage(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(imageIntent(uri), null));
    }

    public static void shareToApp(Activity activity, String packageName, Uri uri) {
        send(activity, imageIntent(uri), packageName);
    }

    /**
     * Sends the intent to packageName; when that app is not installed the user picks another.
     */
    static void send(Activity activity, Intent intent, String packageName) {
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
