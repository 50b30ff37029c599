package prinetro.photogrid.photocollage.common.app;

import android.content.Context;

import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;

/**
 * Device class of the collage editor: phone or tablet, and the output size per quality.
 */
public class AppConfig {
    public static boolean isPhone = true;

    public static void init(Context context) {
        isPhone = context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }

    public static int getSizeFor(String quality) {
        return ActivityDialogHelper.getSizeByQuality(quality);
    }
}
