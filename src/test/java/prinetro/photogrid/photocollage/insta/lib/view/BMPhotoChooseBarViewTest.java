/*
 * Robolectric test of BMPhotoChooseBarView's selection: toggleItem adds or removes a photo up to
 * the limit set by setMax, and choose reports the chosen photos to the listener as file uris built
 * from their paths.
 */
package prinetro.photogrid.photocollage.insta.lib.view;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinetro.photogrid.photocollage.insta.lib.service.BMImageMediaItem;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BMPhotoChooseBarViewTest {

    private static BMImageMediaItem photo(String path) {
        BMImageMediaItem item = new BMImageMediaItem();
        item.setPath(path);
        return item;
    }

    @Test
    public void choosesUpToTheMaximumAndTapsTakePhotosOutAgain() {
        BMPhotoChooseBarView bar = new BMPhotoChooseBarView(RuntimeEnvironment.getApplication(), null);
        final List<Uri> chosen = new ArrayList<Uri>();
        bar.setOnChooseClickListener(new BMPhotoChooseBarView.OnChooseClickListener() {
            @Override
            public void onPhotosChosen(List<Uri> uris, List<BMImageMediaItem> items) {
                chosen.addAll(uris);
            }

            @Override
            public void onPhotoCountChanged(BMImageMediaItem item) {
            }
        });
        bar.setMax(2);
        BMImageMediaItem a = photo("/sdcard/DCIM/a.jpg");
        BMImageMediaItem b = photo("/sdcard/DCIM/b.jpg");
        bar.toggleItem(a);
        bar.toggleItem(b);
        // With max 2, the third toggle is ignored, so the count stays 2.
        bar.toggleItem(photo("/sdcard/DCIM/c.jpg"));
        assertEquals(2, bar.getItemCount());

        // Toggling a chosen photo takes it out, leaving only b.
        bar.toggleItem(a);
        assertEquals(1, bar.getItemCount());

        bar.choose();
        assertEquals(1, chosen.size());
        assertEquals(Uri.parse("file:///sdcard/DCIM/b.jpg"), chosen.get(0));
    }
}
