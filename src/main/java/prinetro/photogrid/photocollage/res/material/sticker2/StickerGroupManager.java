/*
 * Singleton that holds sticker groups parsed from the server's JSON. getData either parses cached
 * JSON at once or asks JsonCache to load it, in which case StickerCacheCallback later calls
 * parseJson. On status 1, parseJson clears and rebuilds every list and the category map. All
 * getters return the live collections, so callers see later rebuilds.
 */
package prinetro.photogrid.photocollage.res.material.sticker2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import prinetro.photogrid.photocollage.res.material.cache.JsonCache;
import prinetro.photogrid.photocollage.res.material.bean.MaterialCategory;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerGroupManager {
    private static StickerGroupManager instance;
    /**
     * Each flagged list is a subset of allGroups; a group whose flags are 1 appears in every
     * matching list.
     */
    private List<PCPStickerGroup> mBannerGroups;
    private List<PCPStickerGroup> allGroups;
    private List<PCPStickerGroup> recGroups;
    private List<PCPStickerGroup> hBannerGroups;
    private List<PCPStickerGroup> hCellGroups;
    /**
     * Iterates categories in ascending sort_num order; categories sharing a sort_num occupy one
     * key, and the later put replaces the earlier list.
     */
    private Map<MaterialCategory, List<PCPStickerGroup>> groupsByCategory;

    private StickerGroupManager() {
        mBannerGroups = new ArrayList<PCPStickerGroup>();
        allGroups = new ArrayList<PCPStickerGroup>();
        recGroups = new ArrayList<PCPStickerGroup>();
        hBannerGroups = new ArrayList<PCPStickerGroup>();
        hCellGroups = new ArrayList<PCPStickerGroup>();
        // categories ordered by their sort number
        groupsByCategory = new TreeMap<MaterialCategory, List<PCPStickerGroup>>(
                new GroupOrderComparator(this));
    }

    public static StickerGroupManager getInstance() {
        if (instance == null) {
            synchronized (StickerGroupManager.class) {
                if (instance == null) {
                    instance = new StickerGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * org.json's isNull is true both for a missing key and for a JSON null, and both give "".
     */
    private String getStringOrEmpty(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? "" : json.getString(key);
    }

    /**
     * A missing or null key gives -1; a value that is not a number throws JSONException.
     */
    public int getIntOrDefault(JSONObject json, String key) throws JSONException {
        return json.isNull(key) ? -1 : json.getInt(key);
    }

    /**
     * Valid JSON with a status other than 1 returns with the old lists untouched and the cache
     * expiry unchanged. Empty text or a JSONException expires the cache entry at once.
     */
    void parseJson(String json, Context context) {
        Log.i("appdebug009", "sticker data wrapper parseJson");
        String logMsg;
        if (json != null) {
            logMsg = (new StringBuilder()).append("sticker data wrapper parseJson:").append(json.length()).toString();
        } else {
            logMsg = "sticker data wrapper parseJson:null";
        }

        Log.i("appdebug009", logMsg);
        JsonCache jsonCache;
        String url;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject response = new JSONObject(json);
                JSONObject itemJson;

                // A missing "status" throws, which takes the expire path.
                if (response.getInt("status") == 1) {
                    JSONArray data = response.getJSONArray("data");
                    // The lists are cleared only after status 1 is seen, so an exception later in
                    // the loop leaves them holding only the groups parsed so far.
                    allGroups.clear();
                    mBannerGroups.clear();
                    hBannerGroups.clear();
                    hCellGroups.clear();
                    recGroups.clear();
                    Log.i("appdebug009", "stickerWithGroup.clear()");
                    groupsByCategory.clear();
                    for (int i = 0; i < data.length(); i++) {
                        itemJson = data.getJSONObject(i);
                        int categoryId = getIntOrDefault(itemJson, "id");
                        String categoryName = getStringOrEmpty(itemJson, "name");
                        String categoryIcon = getStringOrEmpty(itemJson, "icon");
                        int sortNum = getIntOrDefault(itemJson, "sort_num");

                        // A new category object is made for each entry, but the TreeMap matches
                        // keys by sort number alone, so equal numbers share a key.
                        MaterialCategory category = new MaterialCategory(categoryName, categoryId, sortNum);
                        category.setIcon(categoryIcon);
                        List<PCPStickerGroup> groups = new ArrayList<PCPStickerGroup>();
                        // "conf" and, below, "material" are required; a missing one throws
                        // JSONException.
                        JSONArray groupsArray = itemJson.getJSONArray("conf");

                        for (int j = 0; j < groupsArray.length(); j++) {
                            PCPStickerGroup group = new PCPStickerGroup();
                            JSONObject groupJson = groupsArray.getJSONObject(j);
                            int isMBanner = getIntOrDefault(groupJson, "is_m_banner");
                            int isHBanner = getIntOrDefault(groupJson, "is_h_banner");
                            int isHCell = getIntOrDefault(groupJson, "is_h_cell");
                            int isRec = getIntOrDefault(groupJson, "is_rec");
                            group.setIs_h_banner(isHBanner);
                            group.setIs_m_banner(isMBanner);
                            group.setIs_h_cell(isHCell);
                            group.setIs_rec(isRec);
                            int isLock = getIntOrDefault(groupJson, "is_lock");
                            group.setIsLock(isLock);
                            String id = getStringOrEmpty(groupJson, "uniqid");
                            group.setId(id);
                            int groupId = getIntOrDefault(groupJson, "g_id");
                            group.setGroupId(groupId);
                            JSONObject materialJson = groupJson.getJSONObject("material");
                            String icon = getStringOrEmpty(materialJson, "icon");
                            group.setIcon(icon);
                            String banner = getStringOrEmpty(materialJson, "banner");
                            group.setBanner(banner);
                            String image = getStringOrEmpty(materialJson, "image");
                            group.setImage(image);
                            String desc = getStringOrEmpty(materialJson, "desc");
                            group.setDesc(desc);
                            String name = getStringOrEmpty(materialJson, "name");
                            group.setName(name);
                            String dataZip = getStringOrEmpty(materialJson, "data_zip");
                            group.setStickers_zip(dataZip);
                            int dataNumber = getIntOrDefault(materialJson, "data_number");
                            group.setSticker_number(dataNumber);
                            String thumbs = getStringOrEmpty(materialJson, "thumbs");
                            group.setThumbs(thumbs);
                            groups.add(group);
                            allGroups.add(group);
                            // Only the exact value 1 counts; missing flags read as -1 and add the
                            // group to no flagged list.
                            if (isMBanner == 1) {
                                mBannerGroups.add(group);
                            }

                            if (isHBanner == 1) {
                                hBannerGroups.add(group);
                            }

                            if (isHCell == 1) {
                                hCellGroups.add(group);
                            }

                            if (isRec == 1) {
                                recGroups.add(group);
                            }

                            // The put runs once per group with the same list; a category with an
                            // empty "conf" array never enters the map.
                            groupsByCategory.put(category, groups);
                            Log.i("appdebug009", "stickerWithGroup.put");
                        }
                    }
                    return;
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("appdebug009", "JSONException");
                Log.i("appdebug009", (new StringBuilder()).append("Data Error e:").append(e.toString()).toString());
                jsonCache = new JsonCache(context);
                url = BlurUrlBuilder.buildUrl("getGroupStickers?statue=2");
            }
        } else {
            jsonCache = new JsonCache(context);
            url = BlurUrlBuilder.buildUrl("getGroupStickers?statue=2");
        }

        // invalid or missing data: expire the cache right away
        jsonCache.setExpireTime(context, url, 0L);
    }

    /**
     * Linear search of allGroups by uniqid; the first match wins, and a null or empty id returns
     * null without searching.
     */
    public PCPStickerGroup findGroupById(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (PCPStickerGroup group : allGroups) {
                if (id.equals(group.getId())) {
                    return group;
                }
            }
        }
        return null;
    }

    public List<PCPStickerGroup> getMBannerGroups() {
        return mBannerGroups;
    }

    /**
     * If the cache entry has expired, this starts a JsonCache load whose result reaches
     * StickerCacheCallback, with mode 1 when a cached copy exists and 0 when none does. Otherwise
     * the cached JSON is parsed synchronously on the calling thread.
     */
    public void getData(Context context) {
        Log.i("appdebug009", "sticker getData");
        JsonCache jsonCache = new JsonCache(context);
        jsonCache.setCallback(new StickerCacheCallback(this, context, jsonCache));
        String url;
        int mode = 0;
        boolean isExpires = jsonCache.isExpired(context, BlurUrlBuilder.buildUrl("getGroupStickers?statue=2"));
        if (isExpires) {
            Log.i("appdebug009", "cache isExpires");
            if (jsonCache.hasCache(context, BlurUrlBuilder.buildUrl("getGroupStickers?statue=2"))) {
                url = BlurUrlBuilder.buildUrl("getGroupStickers?statue=2");
                mode = 1;
            } else {
                url = BlurUrlBuilder.buildUrl("getGroupStickers?statue=2");
                mode = 0;
            }
            jsonCache.load(url, mode);
        } else {
            Log.i("appdebug009", "cache not isExpires");
            // Despite its name, url holds the cached JSON text here.
            url = jsonCache.getCache(BlurUrlBuilder.buildUrl("getGroupStickers?statue=2"));
            parseJson(url, context);
        }
    }

    public List<PCPStickerGroup> getRecGroups() {
        return recGroups;
    }

    public Map<MaterialCategory, List<PCPStickerGroup>> getGroupsByCategory() {
        return groupsByCategory;
    }

    public List<PCPStickerGroup> getAllGroups() {
        return allGroups;
    }
}
