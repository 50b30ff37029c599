package prinetro.photogrid.photocollage.lib.common.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import prinetro.photogrid.photocollage.util.AnalyticsHelper;

/**
 * Sends the picture with a text to packageName; tag is the analytics event of the share.
 */
public class TwitterShareHelper {

    public static void share(Activity activity, String packageName, String tag, String text, Uri uri) {
        AnalyticsHelper.logEvent(activity, tag);
        Intent intent = ShareHelper.imageIntent(uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        ShareHelper.send(activity, intent, packageName);
    }
}
