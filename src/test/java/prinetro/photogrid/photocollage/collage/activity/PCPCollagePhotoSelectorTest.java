package prinetro.photogrid.photocollage.collage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

@RunWith(RobolectricTestRunner.class)
public class PCPCollagePhotoSelectorTest {

    private static BMImageMediaItem photo(String path) {
        BMImageMediaItem item = new BMImageMediaItem();
        item.setPath(path);
        return item;
    }

    @Test
    public void twoPickedPhotosGoToTheGridCollage() {
        Intent start = new Intent().putExtra("action", "collage");
        PCPCollagePhotoSelector picker = Robolectric.buildActivity(PCPCollagePhotoSelector.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        picker.onPhotoClick(photo("/sdcard/DCIM/a.jpg"), null);
        picker.onPhotoClick(photo("/sdcard/DCIM/b.jpg"), null);
        picker.findViewById(R.id.cg).performClick();

        Intent collage = shadowOf(picker).getNextStartedActivity();
        assertEquals(PCPCollageActivity.class.getName(), collage.getComponent().getClassName());
        ArrayList<String> expected = new ArrayList<>(Arrays.asList(
                Uri.fromFile(new File("/sdcard/DCIM/a.jpg")).toString(), Uri.fromFile(new File("/sdcard/DCIM/b.jpg")).toString()));
        assertEquals(expected, collage.getStringArrayListExtra("uris"));
        assertTrue(picker.isFinishing());
    }
}
