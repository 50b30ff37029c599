/*
 * Starts the single-photo picker with a sticker function name and simulates a gallery pick of a
 * content URI. It checks that the picker hands that URI to the square editor under two keys,
 * passes the function name on, and closes itself.
 */
package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinetro.photogrid.photocollage.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PCPPhotoSelectorActivityTest {

    @Test
    public void photoPickedInTheGalleryOpensTheSquareEditor() {
        // as a sticker pack's apply button opens it
        Intent start = new Intent().putExtra("function_name", "sticker");
        PCPPhotoSelectorActivity picker = AppDriver.start(PCPPhotoSelectorActivity.class, start);

        Uri photo = Uri.parse("content://media/external/images/media/7");
        Intent square = AppDriver.pickInGallery(picker, photo);
        assertEquals(PCPSquareActivity.class.getName(), square.getComponent().getClassName());
        assertEquals(photo, square.getParcelableExtra("uri"));
        assertEquals(photo, square.getParcelableExtra("SelectPicturePath2"));
        // The function name given to the picker is carried on unchanged, so the editor knows it
        // was opened for stickers.
        assertEquals("sticker", square.getStringExtra("function_name"));
        assertTrue(picker.isFinishing());
    }
}
