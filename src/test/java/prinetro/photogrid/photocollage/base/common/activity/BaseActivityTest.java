/*
 * Drives BaseActivity through its Robolectric lifecycle to check that its progress calls share one
 * dialog. That dialog shows, hides, shows again, and is dismissed when the activity is destroyed.
 */
package prinetro.photogrid.photocollage.base.common.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void oneProgressDialogShowsUntilDismissedAndGoesWithTheScreen() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();

        activity.showProcessDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        activity.showSavingProgress();
        // A second show request while the dialog is up must reuse the same dialog rather than
        // stack another, so the latest dialog is still the same object.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        activity.dismissProgress();
        assertFalse(dialog.isShowing());

        activity.showProgress();
        assertTrue(dialog.isShowing());
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }
}
