package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;

/**
 * The app's start as Android runs it: the Application, the launch screen, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static void showing(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getSimpleName());
    }

    @Test
    public void launchScreenOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PhotoCollageProApplication);
        assertNotNull(PhotoCollageProApplication.getAppContext());

        PCPLaunchActivity launch = Robolectric.buildActivity(PCPLaunchActivity.class).setup().get();
        showing(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(PCPHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("is_from_startpage"));
        assertTrue(launch.isFinishing());

        PCPHomeActivity home = Robolectric.buildActivity(PCPHomeActivity.class, next).setup().get();
        showing(home);
        assertNotNull(home.findViewById(R.id.home_banner));
    }
}
