/*
 * Builds the list of sticker group items for the vertical sticker view and lays out their pages.
 * parseOnlineStickers adds groups from a bundled JSON asset, and addLocalGroups adds recommended
 * groups that are not yet downloaded. Each item made by createItem gets a page count at eight
 * stickers per page and a start page taken from a running total. requestLoad resets the list and
 * that total before an asynchronous load, and findGroupIndex later maps a page number back to the
 * group whose range holds it.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;
import prinetro.photogrid.photocollage.action.ActionReceiver;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerDataSource implements BMWBResProvider, ActionReceiver {
    private Context context;
    List<StickerItem> items = new ArrayList<>();
    /**
     * Sum of the page counts of all items created since the last reset; createItem uses it as the
     * next item's start page.
     */
    private int totalPages = 0;
    StickerConfigCache groupStore;

    interface LoadCallback {
        void onLoaded();
    }

    /**
     * parseOnlineStickers compares each JSON entry's version against this installed version code.
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo3(context).versionCode;
    }

    public StickerDataSource(Context context) {
        this.context = context;
        this.groupStore = new StickerConfigCache(context);
    }

    private void loadStickers(Context context, LoadCallback callback) {
        if (this.items != null) {
            this.items.clear();
        }
        // The list and the page total are both reset here. Otherwise new items would start after
        // the previous load's pages, and earlier items would remain in the list.
        this.totalPages = 0;

        (new StickerConfigCache(context)).loadStickersAsync(new GroupLoadCallback(this, context, callback));
    }

    final void parseOnlineStickers(Context context) {
        String json = readStickerJson(context);
        if (json != null) {
            try {
                // Each entry must have icon, name, image (whose value is unused), stickers,
                // position, sticker_number and version; isLock is optional and defaults to 0. A
                // missing key throws, and the empty catch stops parsing, keeping the entries
                // already added.
                JSONArray stickerArray = new JSONObject(json).getJSONArray("stickers_data");
                for (int i = 0; i < stickerArray.length(); i++) {
                    JSONObject entry = stickerArray.getJSONObject(i);
                    String s_icon = (entry.getString("icon"));
                    String s_name = (entry.getString("name"));
                    entry.getString("image");
                    String s_stickers = (entry.getString("stickers"));
                    int i_pos = (entry.getInt("position"));
                    int i_numberSticker = (entry.getInt("sticker_number"));
                    int version_code = (entry.getInt("version"));
                    int isLock = 0;
                    if (entry.has("isLock")) {
                        isLock = (entry.getInt("isLock"));
                    }

                    // An entry is marked new only when its version is at least the app's version
                    // code and nothing is stored under its name in sticker_native_newtag. The icon
                    // value serves as both the icon path and the parent path.
                    if (version_code >= getVersionCode(context) && PrefsHelper.get(this.context, "sticker_native_newtag", s_name) == null) {
                        this.items.add(this.createItem(s_name, s_icon, s_icon, s_stickers, i_pos, i_numberSticker, isLock, true, true, BMWBRes.LocationType.ONLINE));
                    } else {
                        this.items.add(this.createItem(s_name, s_icon, s_icon, s_stickers, i_pos, i_numberSticker, isLock, false, true, BMWBRes.LocationType.ONLINE));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds one cache item per recommended group that is not yet downloaded. Each item counts as
     * one sticker, so it takes one page, and its icon path is the sticker directory plus the MD5
     * of the icon value, the same path that downloadIcon writes to.
     */
    final void addLocalGroups() {
        for (PCPStickerGroup group : StickerGroupManager.getInstance().getRecGroups()) {
            if (!this.groupStore.isDownloaded(group)) {
                this.downloadIcon(group);
                StickerItem item = this.createItem(group.getName(), StickerConfigCache.getStickerDir(this.context) + DiskCache.md5(group.getIcon()), StickerConfigCache.getStickerDir(this.context) + DiskCache.md5(group.getIcon()), "", 0, 1, 0, false, false, BMWBRes.LocationType.CACHE);
                item.setLocalGroup(true);
                this.items.add(item);
            }
        }
    }

    private void downloadIcon(PCPStickerGroup group) {
        String iconPath = StickerConfigCache.getStickerDir(this.context) + DiskCache.md5(group.getIcon());
        // The download starts only when the file is absent and runs on the background executor, so
        // the item can be shown before its icon file exists.
        if (!new File(iconPath).exists()) {
            IconDownloader downloader = new IconDownloader();
            BackgroundExecutor.getExecutor().execute(new IconDownloadTask(this, downloader, group, iconPath));
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads the bundled asset in 4096-byte chunks and decodes it with the platform default
     * charset. After an IOException it returns whatever was read up to that point, which may be an
     * empty string.
     */
    private static String readStickerJson(Context context) {
        String s;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
            byte[] buffer = new byte[4096];
            while (true) {
                int n = input.read(buffer);
                if (n <= 0) {
                    break;
                }
                output.write(buffer, 0, n);
            }
            s = output.toString();
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
            s = output.toString();
        } finally {
            closeQuietly(input);
        }
        return s;
    }

    protected StickerItem createItem(String text, String pngPath, String parentPath, String folderPath, int pos, int itemCount, int showState, boolean isNew, boolean showText, BMWBRes.LocationType locationType) {
        StickerItem item = new StickerItem();
        item.setContext(this.context);
        item.setName(text);
        item.setIconType(locationType);
        item.setShowText(showText);
        item.setIconFileName(pngPath);
        item.setParentPath(parentPath);
        item.setFolderPath(folderPath);
        item.setItemCount(itemCount);
        item.setPosition(pos);
        // Only a showState of exactly 1 locks the item; 0 and any other value leave it unlocked.
        item.setLocked(showState == 1);
        item.setNew(isNew);

        // eight stickers per page, rounded up
        int count = itemCount % 8 > 0 ? (itemCount / 8) + 1 : itemCount / 8;
        item.setPageCount(count);
        // For example, with totalPages at 0, an item of 20 stickers gets 3 pages and start page 0,
        // covering pages 0 to 2, and the next item starts at page 3.
        item.setStartPage(this.totalPages);
        this.totalPages += count;
        return item;
    }

    public void requestLoad(LoadCallback callback) {
        this.loadStickers(this.context, callback);
    }

    /**
     * Returns the first item whose inclusive range, from startPage to startPage+pageCount-1, holds
     * selectedPage. With groups of 3 and 2 pages, page 4 gives 1. When no range matches, the
     * result is the item count, not -1.
     */
    public int findGroupIndex(int selectedPage) {
        int index = 0;
        for (StickerItem item : this.items) {
            int startPage = item.getStartPage();
            int endPage = item.getStartPage() + item.getPageCount() - 1;
            if (selectedPage >= startPage && selectedPage <= endPage) {
                return index;
            }
            index++;
        }
        return index;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    /**
     * Returns the position of the first item whose name equals groupId, or -1 if none does.
     * groupId must not be null, because equals is called on it.
     */
    public int indexOfGroup(String groupId) {
        int index = -1;
        for (StickerItem item : items) {
            index++;
            if (groupId.equals(item.getName())) {
                return index;
            }
        }
        return -1;
    }

    private static PackageInfo getPackageInfo3(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public StickerItem getRes(int position) {
        if (items != null && items.size() > 0) {
            return this.items.get(position);
        }
        return null;
    }
}
