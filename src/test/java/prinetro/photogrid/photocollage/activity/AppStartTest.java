/*
 * Runs the app's real start under Robolectric. It checks the Application class, builds the launch
 * activity and lets time pass. It then reads the intent the launch screen started and opens home
 * from that same intent, so the extras the launch screen sets reach home as they would on a
 * device. The printed lines show which screen is up at each step.
 */
package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.application.PhotoCollageProApplication;

/**
 * The app's start as Android runs it: the Application, the launch screen, then home. It prints
 * which activity is showing (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchScreenOpensHome() {
        // Fails before any screen is built if the app is not running as
        // PhotoCollageProApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PhotoCollageProApplication);

        PCPLaunchActivity launch = Robolectric.buildActivity(PCPLaunchActivity.class).setup().get();
        System.out.println("Showing: " + launch.getClass().getSimpleName());
        AppDriver.idle(2000);

        // getNextStartedActivity gives null when nothing was started, so a launch screen that has
        // not handed off within the 2000 ms above fails here.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(PCPHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", next.getStringExtra("is_from_startpage"));
        assertTrue(launch.isFinishing());
        PCPHomeActivity home = AppDriver.start(PCPHomeActivity.class, next);
        System.out.println("Showing: " + home.getClass().getSimpleName());
        assertNotNull(home.findViewById(R.id.home_banner));
    }
}
