/*
 * Converts between dp and pixels and reports the screen size, all from the DisplayMetrics of the
 * context's resources. Most public methods are aliases of dip2px, px2dip, getScreenWidth or
 * getScreenHeight; the dp screen sizes are the pixel sizes passed through px2dip.
 * getStatusBarHeight looks up the platform's status_bar_height dimension.
 */
package prinetro.photogrid.photocollage.base.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversions from the context's display metrics.
 */
public class DisplayUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.625 is 26.25, and 26.75 truncates to 26. Negative values are truncated toward
        // zero, so -1 dp at density 2 gives -1.5 and then -1.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int floatDpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Rounded the same way: 1080 px at density 2.625 is 411.43, and adding 0.5 gives 411.
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return px2dip(context, px);
    }

    public static int getScreenWidth(Context context) {
        // widthPixels is the width in the current orientation, so it changes when the device
        // rotates.
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int screenWidthPixels(Context context) {
        return getScreenWidth(context);
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getMaxLayoutWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidth(context));
    }

    public static int screenWidthDp(Context context) {
        return getScreenWidthDp(context);
    }

    public static int screenHeightDp(Context context) {
        return px2dip(context, getScreenHeight(context));
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
