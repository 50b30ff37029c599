/*
 * Keeps the rating prompt's state as strings in the labrate_prefs store through
 * AnalyticsEventKeys: a show counter, a do-not-show-again flag, an enter counter and several
 * free-form labels. Numeric reads parse the text as a long and treat unparsable text as 0.
 * RateManager and RateDialogFragment call these statics, and setDontShowAgain is what makes
 * shouldShowRate return false.
 */
package prinetro.photogrid.photocollage.rate;

import android.content.Context;
import android.text.TextUtils;

import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;

public class RateStorage {
    private static final String RATE_PREFS_NAME = "labrate_prefs";
    private static final String RATE_STORAGE_KEY_DONT_TIP_AGAIN = "rate_dont_show_again";
    private static final String RATE_STORAGE_KEY_REMINDER_TIMES = "rate_again_times";
    private static final String RATE_STORAGE_KEY_TOTAL_SHOW = "total_show";
    private static final String RATE_STORAGE_KEY_USER_ENTER_COUNT = "user_enter_cnt";
    private static final String RATE_TIP_RATE = "rate_rate";
    private static final String RATE_TIP_USER = "rate_user";
    private static final String STORAGE_KEY_RATE_POSITION = "rate_position";

    /**
     * A missing or empty value is written back as 0 and returns 0. Text that is not a long also
     * returns 0 but is left stored as it is.
     */
    public static long getTotalShow(Context context) {
        String stored = AnalyticsEventKeys.getString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_TOTAL_SHOW);
        if (!TextUtils.isEmpty(stored)) {
            try {
                return Long.parseLong(stored);
            } catch (Exception unused) {
                return 0;
            }
        } else {
            AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_TOTAL_SHOW, "0");
            return 0;
        }
    }

    /**
     * Reads, adds one and writes back: stored 4 becomes 5, and unparsable text counts as 0, so it
     * becomes 1.
     */
    public static void incrementTotalShow(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(getTotalShow(context) + 1);
        AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_TOTAL_SHOW, sb.toString());
    }

    /**
     * These label setters store the given string unchecked.
     */
    public static void setRatePosition(Context context, String positionName) {
        AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, STORAGE_KEY_RATE_POSITION, positionName);
    }

    public static void setRateRate(Context context, String rateType) {
        AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, RATE_TIP_RATE, rateType);
    }

    /**
     * Saturates at 1. On an empty value the first call writes 0 and the next writes 1; after that,
     * any parsed value of 1 or more returns without writing. Unparsable or negative text is
     * rewritten as 1.
     */
    public static void incrementUserEnterCount(Context context) {
        String stored = AnalyticsEventKeys.getString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_USER_ENTER_COUNT);
        String str;
        if (TextUtils.isEmpty(stored)) {
            str = "0";
        } else {
            long value = 0;
            try {
                value = Long.parseLong(stored);
            } catch (Exception unused) {
            }
            if (value >= 1) {
                return;
            }
            str = "1";
        }
        AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_USER_ENTER_COUNT, str);
    }

    /**
     * True when the flag is missing, empty, 0 or unparsable; any other number, such as the 1 from
     * setDontShowAgain, gives false.
     */
    public static boolean shouldShowRate(Context context) {
        boolean show = true;
        String stored = AnalyticsEventKeys.getString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_DONT_TIP_AGAIN);
        if (!TextUtils.isEmpty(stored)) {
            long value = 0;
            try {
                value = Long.parseLong(stored);
            } catch (Exception unused) {
            }
            show = true ^ (value != 0);
        }
        return show;
    }

    public static void setRateUser(Context context, String userType) {
        AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, RATE_TIP_USER, userType);
    }

    public static void setDontShowAgain(Context context) {
        AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_DONT_TIP_AGAIN, "1");
    }

    public static void setRateAgainTimes(Context context, String againRateCount) {
        AnalyticsEventKeys.putString(context, RATE_PREFS_NAME, RATE_STORAGE_KEY_REMINDER_TIMES, againRateCount);
    }
}
