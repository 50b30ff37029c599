/*
 * Drives the collage photo picker, opened from the home screen, through two Next presses. The
 * first has no photos: it must show a toast, return no editor intent and keep the picker open. The
 * second has two file URIs: it must start the grid collage screen and finish the picker.
 */
package prinetro.photogrid.photocollage.collage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PCPCollagePhotoSelectorTest {

    @Test
    public void twoPickedPhotosGoToTheGridCollage() {
        PCPCollagePhotoSelector picker = AppDriver.fromHome(R.id.home_collage, PCPCollagePhotoSelector.class);
        List<Uri> photos = Arrays.asList(Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), Uri.fromFile(new File("/sdcard/DCIM/b.jpg")));

        // Next with no photo opens no editor, and the picker stays.
        assertNull(AppDriver.pickPhotos(picker, Collections.<Uri>emptyList()));
        assertFalse(picker.isFinishing());
        assertEquals(picker.getString(R.string.hy), ShadowToast.getTextOfLatestToast());

        Intent collage = AppDriver.pickPhotos(picker, photos);
        assertEquals(PCPCollageActivity.class.getName(), collage.getComponent().getClassName());
        // The editor receives the picks as URI strings under the "uris" extra, in pick order, so
        // the expected list is built the same way from the same two URIs.
        ArrayList<String> expected = new ArrayList<>(Arrays.asList(photos.get(0).toString(), photos.get(1).toString()));
        assertEquals(expected, collage.getStringArrayListExtra("uris"));
        assertTrue(picker.isFinishing());
    }
}
