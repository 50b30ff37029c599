/*
 * Helpers for percentage rollouts and for numeric counters stored as strings. isInRollout reads a
 * remote config value and treats it as a percent. incrementCounter raises a count kept through
 * AnalyticsEventKeys.
 */
package prinetro.photogrid.photocollage.util;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import java.util.Random;

public class RolloutUtils {
    // True with a chance of numStr out of percentage; false if numStr is not a number.
    public static Boolean isWithinPercentage(int percentage, String numStr) {
        Boolean result = false;
        if (isNumeric(numStr)) {
            Random r = new Random();
            // randomInt is uniform over 1..percentage, so with percentage 100 a numStr of 30 gives
            // true on 30 of 100 draws, 0 never does, and 100 or more always does. percentage must
            // be positive or nextInt throws.
            int randomInt = r.nextInt(percentage) + 1;
            // A digit string too long for an int throws NumberFormatException.
            int num = Integer.parseInt(numStr);
            if (randomInt <= num) {
                result = true;
            }
        }
        return result;
    }


    public static void incrementCounter(Context context, String rateKey, String defaultValue) {
        String value = AnalyticsEventKeys.getString(context, rateKey, defaultValue);
        int count = 0;
        // A missing or non-numeric value counts as 0, so the first call stores 1.
        if (value != null && isNumeric(value)) {
            count = Integer.parseInt(value);
        }

        ++count;
        AnalyticsEventKeys.putString(context, rateKey, defaultValue, count + "");
    }

    public static boolean isNumeric(String str) {
        // Accepts unsigned decimal digits only; empty, signed or spaced strings fail.
        return str != null && str.matches("^\\d+$");
    }

    public static boolean isInRollout(String key) {
        boolean value = false;

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String rolloutStr = remoteConfig.getString(key);
        // The key's value is read as a percent out of 100.
        value = RolloutUtils.isWithinPercentage(100, rolloutStr);

        return value;
    }
}
