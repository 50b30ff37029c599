/*
 * Picks the collage output size from a quality string and two static screen flags. By default
 * these flags mark a small screen, so "high" gives 800. isWideScreen only reports a width and does
 * not set either flag.
 */
package prinetro.photogrid.photocollage.size;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class CollageSizeConfig {
    public static boolean isSmallScreen = true;
    public static boolean isLargeScreen = false;

    /**
     * qualityLevel must be non-null. The substrings are checked in the order high, middle, lower,
     * so "high lower" counts as high.
     */
    public static int sizeFor(String qualityLevel) {
        if (qualityLevel.contains("high")) {
            // isSmallScreen is checked before isLargeScreen, so small wins when both are true.
            if (isSmallScreen) {
                return 800;
            }

            if (isLargeScreen) {
                return 1280;
            }

            return 960;
        }

        if (qualityLevel.contains("middle")) {
            if (isSmallScreen) {
                return 600;
            }
            if (isLargeScreen) {
                return 960;
            }

            return 800;
        }

        if (qualityLevel.contains("lower")) {
            if (isSmallScreen) {
                return 480;
            }

            if (isLargeScreen) {
                return 800;
            }
            return 612;
        }

        // A string with none of the keywords gets 960 whatever the screen flags say.
        return 960;
    }

    public static boolean isWideScreen(Context context) {
        // True when DisplayUtil reports a width of 800 or more, so exactly 800 counts as wide.
        return DisplayUtil.getScreenWidth(context) >= 800;
    }
}
