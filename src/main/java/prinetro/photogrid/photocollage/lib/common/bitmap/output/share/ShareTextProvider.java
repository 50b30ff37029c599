package prinetro.photogrid.photocollage.lib.common.bitmap.output.share;

import android.content.Context;

import prinetro.photogird.photocollage.R;

/**
 * The text that goes with a shared picture: the app's name and its store page.
 */
public class ShareTextProvider {

    public static String getShareText(Context context) {
        return context.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
