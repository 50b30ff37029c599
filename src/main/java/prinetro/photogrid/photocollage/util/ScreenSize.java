/*
 * Reports the screen's width and height in pixels and turns dp into pixels, each by passing
 * straight to DisplayUtil; dpToPx goes through dip2px.
 */
package prinetro.photogrid.photocollage.util;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

/**
 * Screen size in pixels and dp conversion.
 */
public class ScreenSize {

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
