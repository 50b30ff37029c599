package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class PCPPhotoSelectorActivityTest {

    @Test
    public void photoPickedInTheGalleryOpensTheSquareEditor() {
        Intent start = new Intent().putExtra("function_name", "sticker");
        PCPPhotoSelectorActivity picker = Robolectric.buildActivity(PCPPhotoSelectorActivity.class, start).setup().get();

        picker.findViewById(R.id.xm).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Intent square = shadowOf(picker).getNextStartedActivity();
        assertEquals(PCPSquareActivity.class.getName(), square.getComponent().getClassName());
        assertEquals(photo, square.getParcelableExtra("uri"));
        assertEquals(photo, square.getParcelableExtra("SelectPicturePath2"));
        assertEquals("sticker", square.getStringExtra("function_name"));
        assertTrue(picker.isFinishing());
    }
}
