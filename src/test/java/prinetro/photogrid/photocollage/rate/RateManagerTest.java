/*
 * Checks when the rating prompt appears and where its answers lead. One test counts visits in
 * preferences read through AnalyticsEventKeys: the first call sets the counter to 1 with no
 * dialog, the second shows the dialog, resets the counter and records one show, and after
 * setDontShowAgain the counter stays at 0. The other tests open the prompt from the settings row.
 * They check that one pair of clicks starts a store intent, that another opens the feedback
 * dialog, and that both stop further prompts; the last checks the star images after a lower star
 * is tapped during the pulse.
 */
package prinetro.photogrid.photocollage.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.PCPMainSettingActivity;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;

@RunWith(RobolectricTestRunner.class)
public class RateManagerTest {

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static RateDialogFragment shownDialog(FragmentActivity activity) {
        // Running the main looper for a second lets any posted or delayed show complete before the
        // fragment is looked up by its class name; null means no dialog was added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (RateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getName());
    }

    @Test
    public void promptComesOnEverySecondVisitUntilTheUserAnswers() {
        FragmentActivity activity = activity();
        RateManager manager = new RateManager(false);

        manager.showRateIfNeeded(activity);
        assertNull(shownDialog(activity));
        assertEquals("1", AnalyticsEventKeys.getString(activity, "photo_collage", "photo_collage_share_into_num"));

        manager.showRateIfNeeded(activity);
        RateDialogFragment dialog = shownDialog(activity);
        assertTrue(dialog.isAdded());
        // Showing the dialog resets the visit counter to 0 and raises total_show to 1.
        assertEquals("0", AnalyticsEventKeys.getString(activity, "photo_collage", "photo_collage_share_into_num"));
        assertEquals("1", AnalyticsEventKeys.getString(activity, "labrate_prefs", "total_show"));

        // Once the user opts out, further calls leave the counter at 0.
        RateStorage.setDontShowAgain(activity);
        manager.showRateIfNeeded(activity);
        manager.showRateIfNeeded(activity);
        assertEquals("0", AnalyticsEventKeys.getString(activity, "photo_collage", "photo_collage_share_into_num"));
    }

    /** The rate row of the settings, from the app's start. */
    private static FragmentActivity settings() {
        FragmentActivity settings = AppDriver.fromHome(R.id.home_setting, PCPMainSettingActivity.class);
        settings.findViewById(R.id.setting_rate).performClick();
        return settings;
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        FragmentActivity activity = settings();
        RateDialogFragment dialog = shownDialog(activity);

        // Clicking R.id.z8 and then R.id.ua must start a view intent for this package's market
        // details page and turn off further prompts.
        dialog.getView().findViewById(R.id.z8).performClick();
        dialog.getView().findViewById(R.id.ua).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(RateStorage.shouldShowRate(activity));
    }

    @Test
    public void fewerStarsOpenTheFeedbackDialog() {
        FragmentActivity activity = settings();
        RateDialogFragment dialog = shownDialog(activity);

        // Clicking R.id.z6 and then R.id.gn shows the FeedbackDialog instead of the store, and
        // also turns off further prompts.
        dialog.getView().findViewById(R.id.z6).performClick();
        dialog.getView().findViewById(R.id.gn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(RateStorage.shouldShowRate(activity));
    }

    @Test
    public void aLowerStarTappedWhileFiveStarsPulseLeavesTheLaterStarsEmpty() {
        FragmentActivity activity = settings();
        RateDialogFragment dialog = shownDialog(activity);

        dialog.getView().findViewById(R.id.z8).performClick();
        // R.id.z4 is clicked straight after R.id.z8, before the looper runs; after a second, the
        // first star shows qy and the other four show qz, so the pulse started by z8 must not
        // refill them.
        dialog.getView().findViewById(R.id.z4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.qy, shadowOf(dialog.stars[0].getDrawable()).getCreatedFromResId());
        for (int i = 1; i < 5; i++) {
            assertEquals(R.drawable.qz, shadowOf(dialog.stars[i].getDrawable()).getCreatedFromResId());
        }
    }
}
