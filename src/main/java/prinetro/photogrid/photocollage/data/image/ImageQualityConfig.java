package prinetro.photogrid.photocollage.data.image;

import prinetro.photogrid.photocollage.activity.ActivityDialogHelper;

/**
 * The output size per quality ("high", "middle", "lower") for this device.
 */
public class ImageQualityConfig {

    public static int getSizeByQuality(String quality) {
        return ActivityDialogHelper.getSizeByQuality(quality);
    }
}
