/*
 * Checks that StickerStoreHistory remembers the packs passed to addRecentSticker and that
 * sortByRecent reorders a list so that the most recently added names come first, followed by the
 * others.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerStoreHistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an item from JSON with name, icon, path and material set; only the name matters for
     * sorting.
     */
    private static MaterialItem item(String name) {
        return MaterialItem.fromJson("{\"name\":\"" + name + "\",\"icon\":\"i\",\"path\":\"/p/\",\"material\":\"m\"}");
    }

    @Test
    public void firstPackStartsTheHistoryAndRecentPacksComeFirst() {
        StickerStoreHistory history = StickerStoreHistory.getInstance();
        history.addRecentSticker(context, "a");
        history.addRecentSticker(context, "c");

        List<MaterialItem> items = new ArrayList<>();
        items.add(item("a"));
        items.add(item("b"));
        items.add(item("c"));
        // a was added and then c, so c is the newest; the expected order is c, then a, then b,
        // which was never added.
        history.sortByRecent(context, items);

        List<String> names = new ArrayList<>();
        for (MaterialItem item : items) {
            names.add(item.getName());
        }
        assertEquals("[c, a, b]", names.toString());
    }
}
