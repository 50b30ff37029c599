/*
 * Feeds StickerGroupManager a fixed server answer and checks how it is split: into categories
 * ordered by sort_num, into one list of all groups, and into banner and recommended lists. It also
 * checks lookup by id and the defaults used for missing fields. The second test checks that an
 * answer with status 0 leaves the loaded groups in place, while an answer whose group lacks its
 * fields marks the cached getGroupStickers URL as expired. The manager is a singleton, so each
 * test parses ANSWER itself instead of relying on state left by the other.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import prinetro.photogrid.photocollage.res.material.bean.MaterialCategory;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.cache.JsonCache;
import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class StickerGroupManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final StickerGroupManager manager = StickerGroupManager.getInstance();

    /**
     * Category 2 (sort 5) holds banner pack b with a zip and four stickers. Category 1 (sort 1)
     * holds recommended pack a with null icons and no zip fields, and it comes second so that the
     * ordering checks cannot pass on input order alone.
     */
    private static final String ANSWER = "{\"status\":1,\"data\":["
            + "{\"id\":2,\"name\":\"Later\",\"icon\":\"c2.png\",\"sort_num\":5,\"conf\":["
            + "{\"is_m_banner\":1,\"is_rec\":0,\"uniqid\":\"b\",\"g_id\":2,\"material\":{\"name\":\"b\",\"icon\":\"b.png\","
            + "\"data_zip\":\"http://s/b.zip\",\"data_number\":4,\"thumbs\":\"http://s/b/\"}}]},"
            + "{\"id\":1,\"name\":\"First\",\"icon\":null,\"sort_num\":1,\"conf\":["
            + "{\"is_rec\":1,\"uniqid\":\"a\",\"material\":{\"name\":\"a\",\"icon\":null}}]}]}";

    private static List<String> names(List<PCPStickerGroup> groups) {
        List<String> names = new ArrayList<>();
        for (PCPStickerGroup group : groups) {
            names.add(group.getName());
        }
        return names;
    }

    @Test
    public void answerIsSortedIntoCategoriesAndLists() {
        manager.parseJson(ANSWER, context);

        List<String> categories = new ArrayList<>();
        for (Map.Entry<MaterialCategory, List<PCPStickerGroup>> category : manager.getGroupsByCategory().entrySet()) {
            categories.add(category.getKey().getName() + names(category.getValue()));
        }
        // Categories come out in ascending sort_num order: First (1) before Later (5).
        assertEquals("[First[a], Later[b]]", categories.toString());
        // The flat list instead keeps the answer's order, so b comes before a.
        assertEquals("[b, a]", names(manager.getAllGroups()).toString());
        // is_m_banner 1 puts b in the banner list and is_rec 1 puts a in the recommended list; a
        // has no is_m_banner key at all.
        assertEquals("[b]", names(manager.getMBannerGroups()).toString());
        assertEquals("[a]", names(manager.getRecGroups()).toString());

        PCPStickerGroup b = manager.findGroupById("b");
        assertEquals(4, b.getSticker_number());
        assertEquals("http://s/b.zip", b.getStickers_zip());
        PCPStickerGroup a = manager.findGroupById("a");
        // A null icon becomes an empty string, and a missing data_number becomes -1.
        assertEquals("", a.getIcon());
        assertEquals(-1, a.getSticker_number());
    }

    @Test
    public void aRefusedAnswerKeepsTheGroupsAndABrokenOneIsFetchedAgain() {
        String url = BlurUrlBuilder.buildUrl("getGroupStickers?statue=2");
        JsonCache cache = new JsonCache(context);
        manager.parseJson(ANSWER, context);
        // Gives the URL an expiry, so the final isExpired check can be true only if the broken
        // answer cleared it.
        cache.setExpireTime(context, url, 0x5265c00L);

        // An answer with status 0 is refused, and the two groups from ANSWER must survive it.
        manager.parseJson("{\"status\":0,\"data\":[]}", context);
        assertEquals(2, manager.getAllGroups().size());

        // A category that has only an id counts as a broken answer.
        manager.parseJson("{\"status\":1,\"data\":[{\"id\":3}]}", context);
        assertTrue(cache.isExpired(context, url));
    }
}
