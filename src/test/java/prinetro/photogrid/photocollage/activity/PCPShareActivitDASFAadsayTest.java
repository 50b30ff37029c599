package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogird.photocollage.R;

@RunWith(RobolectricTestRunner.class)
public class PCPShareActivitDASFAadsayTest {

    private static Uri savedPicture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void shareButtonsSendThePicture() throws Exception {
        Uri picture = savedPicture();
        Intent start = new Intent().putExtra("uri", picture.toString());
        PCPShareActivitDASFAadsay share = Robolectric.buildActivity(PCPShareActivitDASFAadsay.class, start).setup().get();

        share.findViewById(R.id.xe).performClick();
        Intent whatsapp = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(picture, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.xa).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals(picture, more.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.xb).performClick();
        Intent twitter = shadowOf(share).getNextStartedActivity();
        assertEquals("com.twitter.android", twitter.getPackage());
        assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).contains(share.getPackageName()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        share.findViewById(R.id.x8).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(PCPHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void shareScreenWithoutAPictureCloses() {
        PCPShareActivitDASFAadsay share = Robolectric.buildActivity(PCPShareActivitDASFAadsay.class).setup().get();
        assertTrue(share.isFinishing());
    }
}
