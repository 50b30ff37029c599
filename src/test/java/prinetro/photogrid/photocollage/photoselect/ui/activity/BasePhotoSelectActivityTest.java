/*
 * Opens the photo picker from the home entry R.id.home_single and checks two flows. Clicking
 * R.id.xl starts an image capture with request code 2 and a fixed output file under external
 * storage, and an OK result then starts the square editor with that file's uri. The back control
 * R.id.wo first leaves picker mode, and only a second click finishes the activity.
 */
package prinetro.photogrid.photocollage.photoselect.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.activity.PCPPhotoSelectorActivity;
import prinetro.photogrid.photocollage.activity.PCPSquareActivity;

@RunWith(RobolectricTestRunner.class)
public class BasePhotoSelectActivityTest {

    @Test
    public void cameraPhotoOpensTheSquareEditor() {
        PCPPhotoSelectorActivity picker = AppDriver.fromHome(R.id.home_single, PCPPhotoSelectorActivity.class);

        picker.findViewById(R.id.xl).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(2, capture.requestCode);
        // The expected uri is built from the external storage directory plus .tmpb/capture.jpg, so
        // the test fails if the picker asks the camera to write anywhere else.
        Uri photo = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/.tmpb/capture.jpg"));
        assertEquals(photo, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The reply intent is empty, so the uri passed to the editor must be the one given as
        // EXTRA_OUTPUT, not anything taken from the reply.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        Intent square = shadowOf(picker).getNextStartedActivity();
        assertEquals(PCPSquareActivity.class.getName(), square.getComponent().getClassName());
        assertEquals(photo, square.getParcelableExtra("uri"));
    }

    @Test
    public void backClosesTheAlbumListBeforeThePicker() {
        PCPPhotoSelectorActivity picker = AppDriver.fromHome(R.id.home_single, PCPPhotoSelectorActivity.class);
        // Picker mode is set by hand so the first click has a state to leave; the activity must
        // still be open after that click.
        picker.inPickerMode = true;
        picker.findViewById(R.id.wo).performClick();
        assertFalse(picker.inPickerMode);
        assertFalse(picker.isFinishing());

        picker.findViewById(R.id.wo).performClick();
        assertTrue(picker.isFinishing());
    }
}
