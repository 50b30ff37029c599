/*
 * Tests the cache behind the home waterfall feed. The first test starts the home screen, waits
 * until the feed answer for the getHomeWaterfall URL lands in JsonCache, and then reads the
 * singleton's private groups map by reflection to check group order and contents. The second test
 * hands a malformed answer straight to parseGroups and checks that an expiry set earlier for the
 * same URL ends up expired. Both tests share the HomeGroupCache singleton and the on-disk
 * JsonCache, whose key is the URL that BlurUrlBuilder builds.
 */
package prinetro.photogrid.photocollage.res.material.homegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import prinetro.photogrid.photocollage.AppDriver;
import prinetro.photogrid.photocollage.res.material.bean.home.HomeMaterial;
import prinetro.photogrid.photocollage.res.material.bean.home.PCPHomeGroup;
import prinetro.photogrid.photocollage.res.material.cache.JsonCache;
import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class HomeGroupCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @SuppressWarnings("unchecked")
    private static Map<PCPHomeGroup, List<HomeMaterial>> groups() throws Exception {
        // Looks up the field named "groups" directly, because the test checks the map as it is
        // stored; renaming that field makes this throw NoSuchFieldException.
        Field field = HomeGroupCache.class.getDeclaredField("groups");
        field.setAccessible(true);
        return (Map<PCPHomeGroup, List<HomeMaterial>>) field.get(HomeGroupCache.getInstance());
    }

    @Test
    public void waterfallFeedLoadsHighestSortFirstAndIsKeptForHalfADay() throws Exception {
        final String url = BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2");
        AppDriver.home();
        final JsonCache cache = new JsonCache(context);
        // The feed is fetched off the test thread, so the test waits until the cache holds an
        // answer for the URL before it reads the groups.
        AppDriver.waitFor(() -> cache.getCache(url) != null);

        List<Integer> sortNums = new ArrayList<>();
        List<Integer> materials = new ArrayList<>();
        for (Map.Entry<PCPHomeGroup, List<HomeMaterial>> group : groups().entrySet()) {
            sortNums.add(group.getKey().getSort_num());
            materials.add(group.getValue().size());
        }
        // Entries are expected in descending sort_num order: the group with sort 2 comes first and
        // holds two materials, and the group with sort 1 holds one.
        assertEquals("[2, 1]", sortNums.toString());
        assertEquals("[2, 1]", materials.toString());
        // A freshly stored answer must not yet count as expired.
        assertFalse(cache.isExpired(context, url));
    }

    @Test
    public void aFeedThatDoesNotParseIsFetchedAgainNextTime() throws Exception {
        String url = BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2");
        JsonCache cache = new JsonCache(context);
        // The expiry is set first, so the later isExpired check can pass only if parsing the bad
        // answer cleared it.
        cache.setExpireTime(context, url, 43200000L);
        // A group that carries only a title is treated as a broken answer.
        HomeGroupCache.getInstance().parseGroups("{\"status\":1,\"data\":[{\"title_en\":\"x\"}]}", context);
        assertTrue(cache.isExpired(context, url));
    }
}
