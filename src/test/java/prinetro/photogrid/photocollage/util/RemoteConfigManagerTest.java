package prinetro.photogrid.photocollage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    /** The manager is a process-wide singleton: each test gets one bound to its own application. */
    @Before
    public void newProcess() throws Exception {
        Field instance = RemoteConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void startStoresTheRateSettingsAndTheBannerGateReadsTheConfig() {
        Context context = RuntimeEnvironment.getApplication();
        RemoteConfigManager.getInstance(context).start();
        shadowOf(Looper.getMainLooper()).idle();

        for (String key : new String[] {"rate_rate", "rate_user", "rate_position", "rate_again_times"}) {
            assertEquals(key, "0", AnalyticsEventKeys.getString(context, "labrate_prefs", key));
        }
        assertFalse(RolloutUtils.isInRollout("main_banner_show"));
        assertFalse(RolloutUtils.isInRollout("no_such_key"));
    }
}
