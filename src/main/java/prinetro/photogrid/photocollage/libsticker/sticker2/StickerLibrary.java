/*
 * Builds, once per process, the ordered list of sticker groups that StickerAdapter and the bar
 * index into. The constructor adds three groups from app assets, then groups from the stored
 * online config, then groups from the bundled native_sticker_json.json asset. Each config group is
 * inserted at its "position" index, so later entries shift right. Online groups are flagged new
 * unless their name appears in the previously saved config, which is then replaced by the current
 * one; native groups are flagged new once per name. getInstance keeps one instance built with no
 * downloader, so on that path downloadIfNeeded does nothing.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.online.sticker.download.StickerKeys;
import prinetro.photogrid.photocollage.online.sticker.StickerDownloader;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerLibrary implements BMWBResProvider {

    /**
     * Created by the first getInstance call and kept, along with that call's context, for the life
     * of the process.
     */
    private static StickerLibrary s_instance;
    private StickerDownloader downloader;
    private List<StickerItem> stickers;
    private Context context;

    /**
     * Stays true until downloadIfNeeded starts a download; after that, no later group is checked.
     */
    private boolean pendingDownload = true;

    private StickerLibrary(Context context, StickerDownloader downloader) {
        this.stickers = new ArrayList<StickerItem>();
        this.context = context;
        if (downloader != null) {
            this.downloader = downloader;
        }

        // These three fill indices 0 to 2, so config "position" values count them: position 3
        // places a group right after them. A position above the current list size makes List.add
        // throw IndexOutOfBoundsException, which ends the loop in the surrounding catch.
        stickers.add(createLocalSticker("Face U", "sticker/group/popular.png","sticker/group/popular.png"));
        stickers.add(createLocalSticker("emoji", "sticker/group/bm_emoji_one.pngpng","sticker/group/bm_emoji_one_selectect.png"));
        stickers.add(createLocalSticker("heart", "sticker/group/bm_emoji_two.pngpng","sticker/group/bm_emoji_two_select.pngpng"));

        JSONArray oldStickerArrays = null;
        // Previous online config. If it is missing or unparsable, oldStickerArrays stays null and
        // every online group is flagged new.
        String oldConfig = PrefsHelper.getString(this.context, "config", "stickerconfigold");
        if (oldConfig != null) {
            try {
                JSONObject oldJsonObject = new JSONObject(oldConfig);
                oldStickerArrays = oldJsonObject.getJSONArray("stickers_data");
            } catch (Exception ex) {
            }
        }

        // Current online config, read from the downloader's store.
        String newConfig = PrefsHelper.getString(this.context, StickerKeys.STORE_NAME, StickerKeys.CONFIG_KEY);
        if (newConfig != null) {
            try {
                JSONObject jsonStickerConfig = new JSONObject(newConfig);
                JSONArray onlineStickers = jsonStickerConfig.getJSONArray("stickers_data");
                String nameStick = null;
                // A missing required field throws JSONException. That skips the remaining groups
                // and the saving of this config as the old one.
                for (int i = 0; i < onlineStickers.length(); i++) {
                    JSONObject stickItem = onlineStickers.getJSONObject(i);
                    String thumbnail = stickItem.getString("icon");
                    String name = stickItem.getString("name");
                    // required field, its value is not used
                    stickItem.getString("image");
                    String factor = stickItem.getString("stickers");
                    int position = stickItem.getInt("position");
                    int count = stickItem.getInt("sticker_number");
                    // isLock is optional and defaults to 0, unlocked.
                    int isLock = stickItem.has("isLock") ? stickItem.getInt("isLock") : 0;
                    if (pendingDownload)
                        downloadIfNeeded(isLock == 1, name);
                    boolean isnew = true;
                    if (oldStickerArrays != null) {
                        // a group that was already in the previous config is not marked as new
                        for (int j = 0; j < oldStickerArrays.length(); j++) {
                            JSONObject oldstick = oldStickerArrays.getJSONObject(j);
                            nameStick = oldstick.getString("name");
                            if (name.equals(nameStick)) {
                                // The icon name is passed as both the normal and the selected
                                // icon.
                                stickers.add(position, createOnlineSticker(name, thumbnail, thumbnail, factor, position, count, isLock,false,false));
                                Log.e("initsticker","1");
                                isnew = false;
                                break;
                            }
                        }
                        if (isnew) {
                            stickers.add(position, createOnlineSticker(name, thumbnail, thumbnail, factor, position, count, isLock,true,false));
                            Log.e("initsticker","2");
                        }
                    }else{
                        stickers.add(position, createOnlineSticker(name, thumbnail, thumbnail, factor, position, count, isLock,true,false));
                        Log.e("initsticker","3");
                    }


                }
                // Saved only after the whole loop succeeds, so on the next construction these
                // names are no longer new.
                PrefsHelper.putString(this.context, "config", "stickerconfigold", newConfig);
            } catch (Exception ex) {
                Log.e("initsticker fail", ex.toString());
            }
        }

        // readNativeStickerJson returns an empty string, not null, when the asset can't be read.
        // That case then fails in new JSONObject and ends silently in the catch.
        String nativeStickerJson = readNativeStickerJson(context);
        if (nativeStickerJson != null) {
            try {
                JSONObject jsonStickerConfig = new JSONObject(nativeStickerJson);
                JSONArray onlineStickers = jsonStickerConfig.getJSONArray("stickers_data");
                for (int i = 0; i < onlineStickers.length(); i++) {
                    JSONObject stickItem = onlineStickers.getJSONObject(i);
                    String thumbnail = stickItem.getString("icon");
                    String name = stickItem.getString("name");
                    // required field, its value is not used
                    stickItem.getString("image");
                    String factor = stickItem.getString("stickers");
                    int position = stickItem.getInt("position");
                    int count = stickItem.getInt("sticker_number");
                    // version is required here, unlike in the online config.
                    int versionCodeFromNative = stickItem.getInt("version");
                    int isLock = stickItem.has("isLock") ? stickItem.getInt("isLock") : 0;
                    if (pendingDownload)
                        downloadIfNeeded(isLock == 1, name);

                    // shown as new once, when bundled with this or a newer app version
                    if ((versionCodeFromNative >= getVersionCode(context))
                            && (PrefsHelper.getString(this.context, "sticker_native_newtag", name) == null)) {
                        // Recording the name means the new flag shows only on the first
                        // construction. For an app version code of 5, a group with version 5 is
                        // new once, while a group with version 4 is never new.
                        stickers.add(position, createOnlineSticker(name, thumbnail, thumbnail, factor, position, count, isLock,true, true));
                        PrefsHelper.putString(this.context, "sticker_native_newtag", name, name);
                    } else {
                        stickers.add(position, createOnlineSticker(name, thumbnail, thumbnail, factor, position, count, isLock,false, true));
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Later calls return the cached instance and ignore their context.
     */
    public static StickerLibrary getInstance(Context context) {

        if (s_instance == null) {
            s_instance = new StickerLibrary(context, null);
        }
        return s_instance;
    }

    /**
     * Null is ignored and close failures are swallowed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Starts the downloader only for a locked group whose name has no tag saved in the sticker
     * store. It clears pendingDownload, so later groups in the same construction don't start it
     * again.
     */
    private void downloadIfNeeded(boolean isLock, String folderName) {
        if (downloader != null) {

            String downloadTag = PrefsHelper.getString(context, StickerKeys.STORE_NAME, folderName);
            if (downloadTag == null && isLock == true) {
                pendingDownload = false;
                downloader.init(context);
                downloader.setCallback(new StickerLibraryCallback(this));
            }

        }
    }

    /**
     * If the package lookup fails, getPackageInfo2 returns null and this throws
     * NullPointerException.
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo2(context).versionCode;
    }

    /**
     * Reads the whole asset in 4096-byte chunks and decodes it with the platform default charset.
     * On a read error it returns whatever was read before, possibly an empty string.
     */
    private static String readNativeStickerJson(Context context) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(inputStream);
        }
        return outputStream.toString();
    }

    /**
     * Returns null on any lookup failure, after printing the stack trace.
     */
    private static PackageInfo getPackageInfo2(Context context) {

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return packageInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public StickerItem getRes(int index) {
        if (stickers != null && stickers.size() > 0) {
            StickerItem res = stickers.get(index);
            return res;
        }
        return null;
    }

    /**
     * Asset groups get no sticker folder, count or position.
     */
    protected StickerItem createLocalSticker(String name, String thumb,String banner) {
        StickerItem itemRes = new StickerItem();
        itemRes.setContext(context);
        itemRes.setName(name);
        itemRes.setIconFileName(thumb);
        itemRes.setIconType(BMWBRes.LocationType.ASSERT);
        itemRes.setSelectedIconFileName(banner);
        return itemRes;
    }

    /**
     * Online and native groups share this builder. Only isLock == 1 locks a group, and folderName
     * holds the config's "stickers" value.
     */
    protected StickerItem createOnlineSticker(String name, String thumb, String banner, String folderName,
                                              int position, int count, int isLock, boolean isNew, boolean isNative) {
        StickerItem itemRes = new StickerItem();
        itemRes.setContext(context);
        itemRes.setName(name);
        itemRes.setIconType(BMWBRes.LocationType.ONLINE);
        itemRes.setNative(isNative);
        itemRes.setIconFileName(thumb);
        itemRes.setSelectedIconFileName(banner);
        itemRes.setStickers(folderName);
        itemRes.setStickerNumber(count);
        itemRes.setPosition(position);
        itemRes.setLock(isLock == 1 ? true : false);
        itemRes.setNew(isNew);
        return itemRes;
    }

    /**
     * Zero when the list is null.
     */
    public int getCount() {
        if (stickers != null) return stickers.size();
        return 0;
    }
}
