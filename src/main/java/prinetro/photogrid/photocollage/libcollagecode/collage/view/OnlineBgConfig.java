/*
 * Holds the shared settings for online backgrounds: the local cache directory that downloads are
 * written to, and the request URL prefix, which setBgUrlPrefix can replace at runtime.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.os.Environment;

import prinetro.photogrid.photocollage.util.BlurUrlBuilder;

public class OnlineBgConfig
{
    public static String bgCacheDir;
    public static String bgUrlPrefix = BlurUrlBuilder.serverUrl() + "/public/getBg?bg_name=";
    
    static {
        // The cache directory sits under a hidden folder on external storage.
        OnlineBgConfig.bgCacheDir = Environment.getExternalStorageDirectory().getPath() + "/.tmp/.bgcache/bg";
    }
    
    public static void setBgUrlPrefix(final String bgUrlPrefix) {
        OnlineBgConfig.bgUrlPrefix = bgUrlPrefix;
    }
}
