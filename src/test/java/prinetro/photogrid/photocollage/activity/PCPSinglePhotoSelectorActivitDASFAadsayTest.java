package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.activity.pattern.PCPClipActivity;

@RunWith(RobolectricTestRunner.class)
public class PCPSinglePhotoSelectorActivitDASFAadsayTest {

    @Test
    public void galleryPhotoForThePatternWaitsForTheClipResult() {
        Intent start = new Intent().putExtra("isFromPattern", true);
        PCPSinglePhotoSelectorActivitDASFAadsay picker =
                Robolectric.buildActivity(PCPSinglePhotoSelectorActivitDASFAadsay.class, start).setup().get();

        picker.findViewById(R.id.xm).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/3");
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        ShadowActivity.IntentForResult clip = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(PCPClipActivity.class.getName(), clip.intent.getComponent().getClassName());
        assertEquals(273, clip.requestCode);
        assertEquals(photo, clip.intent.getParcelableExtra("isFromPattern"));
        assertFalse(picker.isFinishing());

        shadowOf(picker).receiveResult(clip.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }
}
