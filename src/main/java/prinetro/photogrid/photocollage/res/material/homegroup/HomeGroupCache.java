/*
 * Keeps the home screen's groups and their materials, read from the getHomeWaterfall JSON that
 * JsonCache stores. load either parses the stored text at once, when it has not expired, or asks
 * JsonCache to fetch it; the fetched text comes back through HomeGroupLoadListener, which calls
 * parseGroups. parseGroups fills one shared map from each group to its material list, ordered by
 * HomeGroupSortComparator. It sets the stored copy's expiry to zero when the text is empty or
 * cannot be parsed, so the next load fetches again.
 */
package prinetro.photogrid.photocollage.res.material.homegroup;

import android.content.Context;
import android.text.TextUtils;

import prinetro.photogrid.photocollage.res.material.bean.home.HomeMaterial;
import prinetro.photogrid.photocollage.res.material.bean.home.PCPHomeGroup;
import prinetro.photogrid.photocollage.res.material.cache.JsonCache;
import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeGroupCache {
    private static HomeGroupCache instance;
    /**
     * Ordered by descending sort_num. The comparator looks only at sort_num, so two groups with
     * the same value count as one key. TreeMap.put then keeps the first group object and replaces
     * its material list with the later one's.
     */
    private Map<PCPHomeGroup, List<HomeMaterial>> groups = new TreeMap(new HomeGroupSortComparator(this));

    private HomeGroupCache() {}

    public static HomeGroupCache getInstance() {
        // Creates the single instance lazily. The second null check inside the lock stops two
        // threads that both passed the first check from each building one.
        if (instance == null) {
            synchronized(HomeGroupCache.class) {
                if (instance == null) {
                    instance = new HomeGroupCache();
                }
            }
        }

        return instance;
    }

    /**
     * Builds one HomeMaterial per entry of the group's "material" array and stores the list under
     * the group. A missing key or a non-numeric sort_num throws JSONException out to parseGroups
     * before the put, so a failing group gets no entry.
     */
    private void parseMaterials(PCPHomeGroup group, JSONObject groupJson) throws JSONException {
        JSONArray materialArray = groupJson.getJSONArray("material");
        ArrayList materials = new ArrayList();

        for(int i = 0; i < materialArray.length(); ++i) {
            HomeMaterial material = new HomeMaterial();
            JSONObject materialJson = materialArray.getJSONObject(i);
            material.setUniqid(materialJson.getString("uniqid"));
            material.setName(materialJson.getString("name"));
            material.setTitleEn(materialJson.getString("title_en"));
            material.setTitleZhTw(materialJson.getString("title_zh_tw"));
            material.setTitleZhCn(materialJson.getString("title_zh_cn"));
            material.setSmallImg(materialJson.getString("small_img"));
            material.setBigImg(materialJson.getString("big_img"));
            material.setType(materialJson.getString("type"));
            material.setDisplayType(materialJson.getString("display_type"));
            material.setActionText(materialJson.getString("action_text"));
            material.setActionType(materialJson.getString("action_type"));
            material.setMinVersion(materialJson.getString("min_version"));
            material.setMaxVersion(materialJson.getString("max_version"));
            material.setSortNum(materialJson.getInt("sort_num"));
            materials.add(material);
        }

        this.groups.put(group, materials);
    }

    /**
     * Empty text expires the stored copy at once, so the next load fetches it again, and leaves the
     * groups untouched.
     */
    void parseGroups(String json, Context context) {
        // TextUtils.isEmpty is true for null as well as "", so null text also takes this branch.
        if (TextUtils.isEmpty(json)) {
            (new JsonCache(context)).setExpireTime(context, BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2"), 0L);
        } else {
            try {
                JSONObject root = new JSONObject(json);
                // Any status other than 1 leaves the map as it was and does not touch the expiry.
                if (root.getInt("status") == 1) {
                    // The map is cleared before parsing. If an exception is thrown partway, only
                    // the groups read so far remain, and the stored copy expires.
                    this.groups.clear();
                    JSONArray data = root.getJSONArray("data");

                    for(int i = 0; i < data.length(); ++i) {
                        JSONObject groupJson = data.getJSONObject(i);
                        PCPHomeGroup group = new PCPHomeGroup();
                        group.setTitle_en(groupJson.getString("title_en"));
                        group.setTitle_zh_cn(groupJson.getString("title_zh_cn"));
                        group.setTitle_zh_tw(groupJson.getString("title_zh_tw"));
                        group.setName(groupJson.getString("name"));
                        group.setIcon(groupJson.getString("icon"));
                        group.setAction_type(groupJson.getString("action_type"));
                        group.setAction_text(groupJson.getString("action_text"));
                        group.setType(groupJson.getString("type"));
                        group.setDisplay_type(groupJson.getString("display_type"));
                        group.setMin_version(groupJson.getString("min_version"));
                        group.setMax_version(groupJson.getString("max_version"));
                        group.setSort_num(groupJson.getInt("sort_num"));
                        group.setMaterial_num(groupJson.getInt("material_num"));
                        this.parseMaterials(group, groupJson);
                    }
                }
            } catch (Exception e) {
                // Any parse failure expires the stored copy, so the next load fetches it again.
                e.printStackTrace();
                (new JsonCache(context)).setExpireTime(context, BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2"), 0L);
            }

        }
    }

    /**
     * Chooses between the stored text and a fetch. On a fetch, the groups are filled later through
     * HomeGroupLoadListener, not by this call. Right after load is called, the expiry moves
     * 43200000 ms (12 × 60 × 60 × 1000) ahead, whether or not the fetch later succeeds; a failed
     * parse sets it back to 0. On a fresh stored copy, the groups are filled before this returns.
     */
    public void load(Context context) {
        JsonCache jsonCache = new JsonCache(context);
        jsonCache.setCallback(new HomeGroupLoadListener(this, context));
        if (jsonCache.isExpired(context, BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2"))) {
            if (jsonCache.hasCache(context, BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2"))) {
                // Passes 1 when a stored copy exists and 0 when none does; what each value does is
                // decided inside JsonCache.
                jsonCache.load(BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2"), 1);
            } else {
                jsonCache.load(BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2"), 0);
            }

            // Refresh from the server, 12 hours
            jsonCache.setExpireTime(context, BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2"), 43200000L);
        } else {
            // If getCache gives empty text, parseGroups expires it, so the next load fetches.
            this.parseGroups(jsonCache.getCache(BlurUrlBuilder.buildUrl("getHomeWaterfall?statue=2")), context);
        }

    }
}
