/*
 * Singleton that builds the ordered list of sticker groups on first use and serves it by position.
 * The constructor first reads the bundled JSON asset and then the online config stored in
 * preferences. For each entry it inserts a StickerItem at the entry's position. Bundled groups are
 * marked new once per name, while their version is at least the app's version code. Online groups
 * are marked new when the last stored online config lacks them. A locked group with no stored
 * entry can set up the downloader with a StickerDownloadCallback, and canDownload delegates to
 * that downloader.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.online.sticker.StickerDownloader;
import prinetro.photogrid.photocollage.online.sticker.download.StickerKeys;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.callback.StickerCallback;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerManager implements BMWBResProvider,StickerCallback {
    private Context context;
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static StickerManager instance = null;
    /**
     * The order of the groups comes from each entry's position field, clamped to the end of the
     * list.
     */
    private List<StickerItem> stickers;
    private StickerDownloader downloader;
    private StickerChangeListener listener;

    /**
     * Cleared by the first download setup, so each construction performs at most one setup.
     */
    private boolean promptEnabled = true;
    private StickerManager(Context c, StickerDownloader d) {
        stickers = new ArrayList<StickerItem>();
        context = c;

        if (d != null) {
            downloader = d;
        }
        // Any JSON or missing-field error ends the loop through the catch. Groups added before the
        // failing entry stay in the list.
        String nativeConfig = readNativeJson(context);
        if (nativeConfig != null) {
            try {
                JSONObject stickerConfig = new JSONObject(nativeConfig);
                JSONArray stickerDataConfig = stickerConfig.getJSONArray("stickers_data");
                for (int i = 0; i < stickerDataConfig.length(); i++) {
                    JSONObject stickerData = stickerDataConfig.getJSONObject(i);
                    String icon = stickerData.getString("icon");
                    String name = stickerData.getString("name");
                    // Required field, read only to validate the entry
                    stickerData.getString("image");
                    String f = stickerData.getString("stickers");
                    // The position field is used as the insertion index and the item position. The
                    // sticker_number field becomes the sticker count through createSticker.
                    int quan = stickerData.getInt("position");
                    int posi = stickerData.getInt("sticker_number");

                    int version = stickerData.getInt("version");
                    int lock = 0;
                    if(stickerData.has("isLock")) {
                        lock = stickerData.getInt("isLock");
                    }

                    boolean showPro = false;
                    // isLock equal to 1 locks the item and allows a download request. Any other
                    // value, or a missing field, leaves the item unlocked.
                    if (lock == 1) {
                        showPro = true;
                    }

                    if (promptEnabled) {
                        requestDownload(showPro, name);
                    }

                    // Bundled groups get the "new" tag once, the first time they are seen in this app version
                    if(version >= StickerManager.getVersionCode(context)
                            && PrefsHelper.getString(context, "sticker_native_newtag", name) == null){
                        // Example: with two groups loaded, position 5 is inserted at index 2, and
                        // position 0 goes to the front and shifts the rest. A negative position
                        // throws and ends the loop. Bundled groups are always created with
                        // isHidePRO set to true.
                        stickers.add(quan > stickers.size()?stickers.size():quan, createSticker(name, icon, icon, f, quan, posi, lock, true, true));
                        // Storing the name keeps the new tag from coming back on later
                        // constructions.
                        PrefsHelper.putString(context, "sticker_native_newtag", name, name);
                    }else{
                        stickers.add(quan > stickers.size()?stickers.size():quan, createSticker(name, icon, icon, f, quan, posi, lock, false, true));
                    }
                }
            } catch (Exception e) {

            }
        }
        String onlineConfig;
        JSONObject stickerConfigOld=null;
        JSONArray stickerDataConfigOld=null;
        // Holds the online config saved by the last load that parsed fully. It is used only to
        // decide which online groups are new.
        String oldConfig = PrefsHelper.getString(context, "config", "stickerconfigold");
        if (oldConfig != null) {
            try {
                stickerConfigOld = new JSONObject(oldConfig);
                stickerDataConfigOld = stickerConfigOld.getJSONArray("stickers_data");
            } catch (Exception e) {

            }


        }
          onlineConfig = PrefsHelper.getString(context, StickerKeys.STORE_NAME, StickerKeys.CONFIG_KEY);
        if (onlineConfig != null) {
            try {

                JSONObject stickerConfig = new JSONObject(onlineConfig);
                JSONArray stickerDataConfig = stickerConfig.getJSONArray("stickers_data");
                for (int i = 0; i < stickerDataConfig.length(); i++) {
                    JSONObject stickerData = stickerDataConfig.getJSONObject(i);
                    String icon = stickerData.getString("icon");
                    String name = stickerData.getString("name");
                    // Required field, read only to validate the entry
                    stickerData.getString("image");
                    String f = stickerData.getString("stickers");
                    int quan = stickerData.getInt("position");
                    int posi = stickerData.getInt("sticker_number");
                    int lock = 0;
                    if(stickerData.has("isLock")) {
                        lock = stickerData.getInt("isLock");
                    }



                    if (promptEnabled) {
                        requestDownload(lock == 1, name);
                    }

                    // Groups missing from the previously stored config are marked as new
                    if(stickerDataConfigOld != null) {
                        String name2 = null;
                        // The scan matches by name. On a match, the group is added as not new and
                        // the scan stops with name2 equal to name.
                        for (int i2 = 0; i2 < stickerDataConfigOld.length(); i2++) {
                            JSONObject stickerDataData2 = stickerDataConfigOld.getJSONObject(i2);
                            name2 = stickerDataData2.getString("name");
                            if (name.equals(name2)) {

                                stickers.add(quan > stickers.size() ? stickers.size() : quan, createSticker(name, icon, icon, f, quan, posi, lock, false, false));
                                Log.e("initsticker","1");
                                break;
                            }
                        }
                        // After the scan, name2 holds the last name checked, so it differs from
                        // name exactly when nothing matched. An empty old array leaves name2 null,
                        // and the group is added as new. Online groups are always created with
                        // isHidePRO set to false.
                        if(!name.equals(name2)){
                            stickers.add(quan > stickers.size() ? stickers.size() : quan, createSticker(name, icon, icon, f, quan, posi, lock, true, false));
                            Log.e("initsticker","2");
                        }
                    }else {
                        stickers.add(quan > stickers.size() ? stickers.size() : quan, createSticker(name, icon, icon, f, quan, posi, lock, true, false));
                        Log.e("initsticker","3");
                    }

                }
                // The current config becomes the baseline for the next construction only when
                // every entry parsed. A failing entry skips this save.
                PrefsHelper.putString(context, "config", "stickerconfigold", onlineConfig);
            } catch (Exception e) {
                Log.e("initsticker fail",e.toString());
            }
        }
    }

    /**
     * If the package lookup throws, getPackageInfo4 returns null and this call throws
     * NullPointerException.
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo4(context).versionCode;
    }


    /**
     * Only the first call creates the instance. Later calls return it and ignore their context.
     */
    public static StickerManager getInstance(Context context) {
        if(null == instance) {
            instance = new StickerManager(context, null);
        }
        return instance;
    }

    /**
     * Does nothing for a null stream and ignores any IOException raised by close.
     */
    private static void closeQuietly(Closeable stream) {
        if(stream == null) {
            return ;
        }
        try {
            stream.close();
        } catch (IOException e) {

        }
    }

    /**
     * Reads the whole asset into memory in 4096-byte chunks and decodes it with the platform
     * default charset. On an IOException it logs and returns whatever was read so far.
     */
    private static String readNativeJson(Context c) {
        ByteArrayOutputStream outContent = new ByteArrayOutputStream();
        BufferedInputStream inputStream = null;
        try
        {
            try
            {
                inputStream = new BufferedInputStream(c.getAssets().open("native_sticker_json.json"));
                byte[] buffer = new byte[4096];
                int bytes = 0;
                while ((bytes = inputStream.read(buffer)) > 0)
                {
                    outContent.write(buffer, 0, bytes);
                }
            }
            catch (IOException e)
            {
                Log.e("", "IOException :" + e.getMessage());
            }
        }
        finally
        {
            // Also runs when open failed; inputStream is then still null and closeQuietly returns
            // at once.
            closeQuietly(inputStream);
        }

        String result = outContent.toString();
        return result;
    }

    private static PackageInfo getPackageInfo4(Context context) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pinfo;
    }

    @Override
    public StickerItem getRes(int position) {
        // Returns null while the list is empty. Out-of-range positions on a non-empty list throw
        // IndexOutOfBoundsException.
        if(null != stickers && stickers.size() > 0) {
            return stickers.get(position);
        }else {
            return null;
        }
    }

    /**
     * icon sets the icon path and zip sets the image path; the constructor passes the icon value
     * for both, so the two paths are equal. posi becomes the sticker count, quan the position, and
     * islock equal to 1 locks the item.
     */
    protected StickerItem createSticker(String name, String icon, String zip, String f, int quan, int posi, int islock,  boolean isshow, boolean isHidePRO) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(name);
        item.setIconType(BMWBRes.LocationType.ONLINE);
        item.setHidePro(isHidePRO);
        item.setIconPath(icon);
        item.setImagePath(zip);
        item.setStickerFiles(f);
        item.setStickerCount(posi);
        item.setPosition(quan);
        item.setLocked(islock == 1);
        item.setShowNew(isshow);
        return item;
    }
    public void setListener(StickerChangeListener l) {
        listener = l;
    }


    private void requestDownload(boolean requestForPro, String stickerName) {
        // Setup happens only when a downloader exists, the group has no entry in the sticker
        // store, and the request is for a locked group.
        if (downloader != null && PrefsHelper.getString(context, StickerKeys.STORE_NAME, stickerName) == null && requestForPro) {
            promptEnabled = false;
            downloader.init(context);
            downloader.setDownloadListener(new StickerDownloadCallback(this));
        }
    }

    public boolean canDownload(Activity activity) {
        // Returns false whenever no downloader was given, which is the case for the instance built
        // by getInstance.
        return downloader == null ? false : downloader.canDownload(activity);
    }




    public static interface StickerChangeListener {
    }


    @Override
    public int getCount() {
        if(null != stickers) {
            return stickers.size();
        }else {
            return 0;
        }
    }
}
