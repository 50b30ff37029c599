package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.content.Context;

import com.bumptech.glide.Glide;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;

/**
 * The pickers' in-house promotion: on once a promotion list is stored, with its images fetched
 * ahead of showing.
 */
public class PhotoAdManager {
    private static PhotoAdManager instance;

    public static synchronized PhotoAdManager init() {
        if (instance == null) {
            instance = new PhotoAdManager();
        }
        return instance;
    }

    public static boolean isAdEnabled(Context context) {
        return PrefsHelper.getString(context, "photo_ad_pref", "photo_ad_content_json") != null;
    }

    public void preload(Context context, String url, String adId) {
        Glide.with(context.getApplicationContext()).load(url).preload();
    }
}
