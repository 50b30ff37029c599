/*
 * Turns dp into pixels by passing straight to DisplayUtil.dip2px, as ScreenSize.dpToPx also does.
 */
package prinetro.photogrid.photocollage.utils;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
