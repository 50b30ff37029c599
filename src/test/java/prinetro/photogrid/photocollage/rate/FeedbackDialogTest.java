/*
 * Walks from the home settings entry to the feedback dialog, types a message and confirms it. It
 * then checks that the next started activity is a SENDTO intent with a bare mailto: address that
 * carries the message as EXTRA_TEXT.
 */
package prinetro.photogrid.photocollage.rate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.PCPMainSettingActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {

    @Test
    public void feedbackGoesToAMailApp() {
        PCPMainSettingActivity settings = AppDriver.fromHome(R.id.home_setting, PCPMainSettingActivity.class);
        settings.findViewById(R.id.setting_feedback).performClick();
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        // The dialog's input field is filled directly rather than through key events.
        dialog.input.setText("More frames, please");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(0);

        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The typed text must reach the mail intent unchanged.
        assertEquals("More frames, please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
