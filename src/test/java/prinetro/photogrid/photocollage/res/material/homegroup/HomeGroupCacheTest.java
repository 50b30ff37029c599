package prinetro.photogrid.photocollage.res.material.homegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import materialserver.MaterialServer;
import prinetro.photogrid.photocollage.res.material.bean.home.HomeMaterial;
import prinetro.photogrid.photocollage.res.material.bean.home.PCPHomeGroup;
import prinetro.photogrid.photocollage.res.material.cache.JsonCache;
import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class HomeGroupCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MaterialServer server;

    @Before
    public void startServer() throws IOException {
        server = MaterialServer.start(0, new File(MaterialServer.SAMPLE_FOLDER));
        System.setProperty("material.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("material.server");
    }

    @SuppressWarnings("unchecked")
    private static Map<PCPHomeGroup, List<HomeMaterial>> groups() throws Exception {
        Field field = HomeGroupCache.class.getDeclaredField("groups");
        field.setAccessible(true);
        return (Map<PCPHomeGroup, List<HomeMaterial>>) field.get(HomeGroupCache.getInstance());
    }

    @Test
    public void waterfallFeedLoadsHighestSortFirstAndIsKeptForHalfADay() throws Exception {
        String url = BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2");
        HomeGroupCache.getInstance().load(context);
        JsonCache cache = new JsonCache(context);
        for (int i = 0; i < 500 && cache.getCache(url) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<Integer> sortNums = new ArrayList<>();
        List<Integer> materials = new ArrayList<>();
        for (Map.Entry<PCPHomeGroup, List<HomeMaterial>> group : groups().entrySet()) {
            sortNums.add(group.getKey().getSort_num());
            materials.add(group.getValue().size());
        }
        assertEquals("[2, 1]", sortNums.toString());
        assertEquals("[2, 1]", materials.toString());
        assertFalse(cache.isExpired(context, url));
    }

    @Test
    public void aFeedThatDoesNotParseIsFetchedAgainNextTime() throws Exception {
        String url = BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2");
        JsonCache cache = new JsonCache(context);
        cache.setExpireTime(context, url, 43200000L);
        HomeGroupCache.getInstance().parseGroups("{\"status\":1,\"data\":[{\"title_en\":\"x\"}]}", context);
        assertTrue(cache.isExpired(context, url));
    }
}
