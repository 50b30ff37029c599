package prinetro.photogrid.photocollage.lib.common.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import prinetro.photogrid.photocollage.lib.common.apps.ShareTargets;

public class InstagramShareHelper {

    public static void share(Activity activity, Uri uri, boolean isVideo) {
        Intent intent = ShareHelper.imageIntent(uri);
        if (isVideo) {
            intent.setType("video/*");
        }
        ShareHelper.send(activity, intent, ShareTargets.INSTAGRAM);
    }
}
