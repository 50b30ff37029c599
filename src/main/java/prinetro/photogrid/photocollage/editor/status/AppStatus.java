package prinetro.photogrid.photocollage.editor.status;

import android.app.ActivityManager;
import android.content.Context;

import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;
import prinetro.photogrid.photocollage.app.settings.ProSettings;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;

/**
 * What the editors know of the device and the user: the output size for a quality, which follows
 * the heap limit, and whether ads are removed.
 */
public class AppStatus {

    /**
     * Reads the heap limit: 32 MB or less is low memory, 64 MB or more is high.
     */
    public static void setup(Context context) {
        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        PhotoCollageProApplication.lowMemory = memoryClass <= 32;
        PhotoCollageProApplication.highMemory = memoryClass >= 64;
    }

    public static int getByKey(String quality) {
        return ActivityDialogHelper.getSizeByQuality(quality);
    }

    public static boolean isAdFree(Context context) {
        return ProSettings.isProEnabled(context);
    }
}
