package prinetro.photogrid.photocollage.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's own analytics helper (not a stand-in): hands each event to MobclickAgent; a tool's use
 * goes as "function_" followed by the tool's name.
 */
public class AnalyticsHelper {

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    public static void logFunction(Context context, String function) {
        MobclickAgent.onEvent(context, "function_" + function);
    }

    public static void onEvent(Context context, String event) {
        logEvent(context, event);
    }
}
