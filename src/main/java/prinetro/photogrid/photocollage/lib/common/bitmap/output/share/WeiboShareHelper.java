/*
 * Shares a picture to Weibo through ShareHelper, which opens the system chooser when Weibo is not
 * installed.
 */
package prinetro.photogrid.photocollage.lib.common.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import prinetro.photogrid.photocollage.lib.common.apps.ShareTargets;

public class WeiboShareHelper {

    public static void share(Activity activity, Uri uri) {
        ShareHelper.shareToApp(activity, ShareTargets.WEIBO, uri);
    }
}
