/*
 * Starts the app's home screen through AppDriver and checks that startup writes the four rate
 * settings as 0 in the labrate_prefs file. It also checks that RolloutUtils reports both the
 * banner key and an unknown key as not in rollout. Before each test the RemoteConfigManager
 * singleton is cleared by reflection, so it is built again for the new application.
 */
package prinetro.photogrid.photocollage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    /** The manager is a process-wide singleton: each test gets one bound to its own application. */
    @Before
    public void newProcess() throws Exception {
        Field instance = RemoteConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // This relies on the static field being named instance; if it is renamed, getDeclaredField
        // throws and every test fails in setup.
        instance.set(null, null);
    }

    @Test
    public void theAppsStartStoresTheRateSettingsAndTheBannerGateReadsTheConfig() {
        Context context = RuntimeEnvironment.getApplication();
        AppDriver.home();

        for (String key : new String[] {"rate_rate", "rate_user", "rate_position", "rate_again_times"}) {
            // The key is also the failure message, so a mismatch names the setting.
            assertEquals(key, "0", AnalyticsEventKeys.getString(context, "labrate_prefs", key));
        }
        assertFalse(RolloutUtils.isInRollout("main_banner_show"));
        assertFalse(RolloutUtils.isInRollout("no_such_key"));
    }
}
