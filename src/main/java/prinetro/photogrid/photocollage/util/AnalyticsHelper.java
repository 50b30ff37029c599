package prinetro.photogrid.photocollage.util;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service: events are written to the log only.
 */
public class AnalyticsHelper {
    private static final String TAG = "Analytics";

    public static void logEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }

    public static void logFunction(Context context, String function) {
        Log.d(TAG, "function " + function);
    }

    public static void onEvent(Context context, String event) {
        logEvent(context, event);
    }
}
