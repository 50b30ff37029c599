/*
 * Keeps, for each material kind, the list MaterialInfoLoader last returned and a flag saying
 * whether that load held names not stored under that kind in the "project_cache" preferences. load
 * replaces both and rewrites the stored names, so a material counts as new only on the first load
 * that sees it. Reads before any load return an empty list. The other methods are aliases of load,
 * getMaterials and hasNewMaterial; those without a kind use "sticker".
 */
package prinetro.photogrid.photocollage.base.common.material.model.cache;

import android.content.Context;

import prinetro.photogrid.photocollage.base.common.material.model.MaterialInfo;
import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.res.background.MaterialInfoLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The downloaded materials of each kind ("background", "sticker"), as last loaded, and whether
 * that load found materials not seen by an earlier one. The kind defaults to "sticker".
 */
public class ProjectCache {
    private static final String STICKER = "sticker";
    private static final String PREFS = "project_cache";
    private static final Map<String, List<MaterialInfo>> materials = new HashMap<>();
    private static final Set<String> withNew = new HashSet<>();

    public static synchronized void load(Context context, String type) {
        List<MaterialInfo> list = MaterialInfoLoader.loadMaterialInfos(context, type);
        Set<String> seen = new HashSet<>();
        // Names from earlier loads are stored as one newline-separated string.
        String stored = PrefsHelper.getString(context, PREFS, type);
        if (stored != null && stored.length() > 0) {
            seen.addAll(Arrays.asList(stored.split("\n")));
        }
        StringBuilder names = new StringBuilder();
        boolean found = false;
        for (MaterialInfo info : list) {
            // Example: stored "a\nb" and loaded a, b, c sets found because c is unseen. The next
            // load of the same list finds "a\nb\nc" stored, so the flag clears.
            found |= !seen.contains(info.getName());
            names.append(names.length() > 0 ? "\n" : "").append(info.getName());
        }
        if (found) {
            withNew.add(type);
        } else {
            withNew.remove(type);
        }
        // The stored names are replaced, not merged, so a material that disappears and later
        // returns counts as new again.
        PrefsHelper.putString(context, PREFS, type, names.toString());
        materials.put(type, list);
    }

    public static void load(Context context) {
        load(context, STICKER);
    }

    public static void init(Context context, String type) {
        load(context, type);
    }

    public static void init(Context context) {
        load(context, STICKER);
    }

    public static void loadMaterials(Context context, String type) {
        load(context, type);
    }

    public static synchronized List<MaterialInfo> getMaterials(String type) {
        List<MaterialInfo> list = materials.get(type);
        // An unloaded kind gets a fresh empty list; adding to it does not put anything in the
        // cache.
        return list != null ? list : new ArrayList<MaterialInfo>();
    }

    public static List<MaterialInfo> getMaterials() {
        return getMaterials(STICKER);
    }

    public static List<MaterialInfo> get(String type) {
        return getMaterials(type);
    }

    public static synchronized boolean hasNewMaterial(String type) {
        return withNew.contains(type);
    }

    public static boolean hasNewMaterials() {
        return hasNewMaterial(STICKER);
    }

    public static boolean shouldShowIndicator() {
        return hasNewMaterial(STICKER);
    }

    public static synchronized void release() {
        // Only the lists are cleared; the new-material flags survive, so hasNewMaterial still
        // answers after release.
        materials.clear();
    }

    public static void clear() {
        release();
    }
}
