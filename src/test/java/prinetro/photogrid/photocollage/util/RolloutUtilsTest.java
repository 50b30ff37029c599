/*
 * Exercises the RolloutUtils counter, which stores a count as a string under a file and key, and
 * its percentage gate, which accepts only digit strings.
 */
package prinetro.photogrid.photocollage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RolloutUtilsTest {

    @Test
    public void exitCounterCountsUpInItsOwnFileAndRestartsFromAnUnreadableValue() {
        Context context = RuntimeEnvironment.getApplication();
        RolloutUtils.incrementCounter(context, AnalyticsEventKeys.eventKey, AnalyticsEventKeys.eventValue);
        RolloutUtils.incrementCounter(context, AnalyticsEventKeys.eventKey, AnalyticsEventKeys.eventValue);
        // Two increments from nothing give 2, and the separate exit count file gets no value from
        // them.
        assertEquals("2", AnalyticsEventKeys.getString(context, AnalyticsEventKeys.eventKey, AnalyticsEventKeys.eventValue));
        assertEquals(null, AnalyticsEventKeys.getString(context, AnalyticsEventKeys.exitCountFile, AnalyticsEventKeys.exitCountKey));

        // A stored value that is not a number restarts the counter, so one increment gives 1
        // instead of failing.
        AnalyticsEventKeys.putString(context, RolloutKeys.EVENT_ID, RolloutKeys.EVENT_LABEL, "x1");
        RolloutUtils.incrementCounter(context, RolloutKeys.EVENT_ID, RolloutKeys.EVENT_LABEL);
        assertEquals("1", AnalyticsEventKeys.getString(context, RolloutKeys.EVENT_ID, RolloutKeys.EVENT_LABEL));
    }

    @Test
    public void percentageGateTakesOnlyDigits() {
        // With 100 as the first argument, a value of 100 passes, while 0, empty text and a
        // negative number with its minus sign all fail.
        assertTrue(RolloutUtils.isWithinPercentage(100, "100"));
        assertFalse(RolloutUtils.isWithinPercentage(100, "0"));
        assertFalse(RolloutUtils.isWithinPercentage(100, ""));
        assertFalse(RolloutUtils.isWithinPercentage(100, "-5"));
        // isNumeric gives false for null instead of throwing.
        assertFalse(RolloutUtils.isNumeric(null));
    }
}
