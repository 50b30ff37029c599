/*
 * Starts the share screen with a saved picture's URI as a string extra and checks each button.
 * WhatsApp and Twitter get intents aimed at their packages, and "more" gets a chooser around a
 * send intent. Home returns to the home screen with only clear-top set. A thumbnail tap toggles an
 * enlarged preview, and with no uri extra the screen closes at once.
 */
package prinetro.photogrid.photocollage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PCPShareActivitDASFAadsayTest {

    @Test
    public void shareButtonsSendThePicture() throws Exception {
        // A small 40x30 black picture written through AppDriver.photo gives the screen a picture
        // to open.
        Uri picture = AppDriver.photo("saved.jpg", AppDriver.solid(Color.BLACK, 40, 30));
        // The uri travels in as a String, but the share intents must carry it as a Uri in
        // EXTRA_STREAM; the equality checks compare that parsed form.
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
        // Twitter gets text rather than the picture, and that text must include the app's package
        // name.
        assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).contains(share.getPackageName()));

        // Lets 500 ms of the screen's posted work run before the home button is tapped.
        AppDriver.idle(500);
        share.findViewById(R.id.x8).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(PCPHomeActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on getFlags requires exactly FLAG_ACTIVITY_CLEAR_TOP, so any extra flag
        // fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void tappingTheThumbnailAgainHidesTheEnlargedPreview() throws Exception {
        Uri picture = AppDriver.photo("saved.jpg", AppDriver.solid(Color.BLACK, 40, 30));
        Intent start = new Intent().putExtra("uri", picture.toString());
        PCPShareActivitDASFAadsay share = Robolectric.buildActivity(PCPShareActivitDASFAadsay.class, start).setup().get();

        // The first tap on a11 shows a15 and the second hides it, so the thumbnail toggles rather
        // than only opening.
        share.findViewById(R.id.a11).performClick();
        assertEquals(View.VISIBLE, share.findViewById(R.id.a15).getVisibility());
        share.findViewById(R.id.a11).performClick();
        assertEquals(View.GONE, share.findViewById(R.id.a15).getVisibility());
    }

    @Test
    public void shareScreenWithoutAPictureCloses() {
        // Without the uri extra the screen finishes during setup.
        PCPShareActivitDASFAadsay share = Robolectric.buildActivity(PCPShareActivitDASFAadsay.class).setup().get();
        assertTrue(share.isFinishing());
    }
}
