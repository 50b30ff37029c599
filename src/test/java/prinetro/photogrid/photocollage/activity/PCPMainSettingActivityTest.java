/*
 * Opens settings through home's setting button and taps the feedback, rate and back rows in turn.
 * Feedback must show a FeedbackDialog, rate must add a RateDialogFragment, and back must finish
 * the screen.
 */
package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.rate.FeedbackDialog;
import prinetro.photogrid.photocollage.rate.RateDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class PCPMainSettingActivityTest {

    @Test
    public void settingsRowsDoWhatTheySay() {
        PCPMainSettingActivity settings = AppDriver.fromHome(R.id.home_setting, PCPMainSettingActivity.class);

        settings.findViewById(R.id.setting_feedback).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        settings.findViewById(R.id.setting_rate).performClick();
        // Fragment transactions are committed later on the main thread, so the looper must run
        // before the fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The rate fragment is looked up under its class name as tag.
        Fragment rate = settings.getSupportFragmentManager().findFragmentByTag(RateDialogFragment.class.getName());
        assertNotNull(rate);
        assertTrue(rate instanceof RateDialogFragment);

        // Back is tapped last, since it finishes the screen the other rows live on.
        settings.findViewById(R.id.setting_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
