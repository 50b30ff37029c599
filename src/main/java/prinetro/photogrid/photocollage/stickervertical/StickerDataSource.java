/*
 * Builds the ordered list of sticker groups shown by the list and pager, and numbers their pages.
 * A reload starts in setOnDataReadyListener: it clears the list and page counter and asks
 * StickerConfigCache for stored groups, whose callback appends bundled asset groups, stored groups
 * and recommended groups not yet downloaded before notifying the listener. createSticker gives
 * each group one page per eight stickers and a start page equal to the running total, so groups
 * must be created in display order and the list and counter reset together. Lookups map titles and
 * global page numbers back to list indexes.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.action.ActionListener;
import prinetro.photogrid.photocollage.res.material.cache.DiskCache;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.download.IconDownloader;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerGroupManager;
import prinetro.photogrid.photocollage.application.BackgroundExecutor;
import prinetro.photogrid.photocollage.util.AnalyticsEventKeys;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerDataSource implements BMWBResProvider,ActionListener {
    /**
     * Groups in display order; StickerStorageCallback appends to this list directly.
     */
    List<StickerItem> stickers = new ArrayList();
    private Context context;
    /**
     * Used by loadGroups to check downloads; the reload itself uses a fresh instance.
     */
    StickerConfigCache storage;
    /**
     * Running page total: each createSticker call takes it as the new group's start page and then
     * adds that group's page count.
     */
    private int totalPages = 0;

    public StickerDataSource(Context context) {
        this.context = context;
        this.storage = new StickerConfigCache(context);
    }

    /**
     * Reads this app's versionCode; if the package lookup failed the info is null and this throws
     * NullPointerException.
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;

        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Clearing the list and resetting the counter before the asynchronous load makes page numbers
     * restart at zero; the callback refills both.
     */
    private void loadLocalStickers(Context context, final DataReadyListener listener) {
        if (this.stickers != null) {
            this.stickers.clear();
        }
        this.totalPages = 0;

        StickerConfigCache storage = new StickerConfigCache(context);
        storage.loadStickersAsync(new StickerStorageCallback(this, context, listener));
    }

    /**
     * Parses the bundled asset JSON into ONLINE groups in file order; the first malformed entry
     * ends parsing through the catch, keeping the groups already added.
     */
    final void parseStickers(Context context) {
        String json = readStickerJson(context);
        // readStickerJson returns whatever bytes it read, possibly none, so a missing asset still
        // reaches the parser and ends in the catch.
        if (json != null) {
            try {
                JSONObject root = new JSONObject(json);
                JSONArray dataset = root.getJSONArray("stickers_data");

                for (int i = 0; i < dataset.length(); ++i) {
                    JSONObject stickerObject = dataset.getJSONObject(i);
                    String iconPath = stickerObject.getString("icon");
                    String name = stickerObject.getString("name");
                    String imagePath = stickerObject.getString("image");
                    String fileNames = stickerObject.getString("stickers");
                    // getString and getInt throw when a key is missing, ending the loop; only
                    // isLock is optional, defaulting to 0.
                    int position = stickerObject.getInt("position");
                    int stickerNumber = stickerObject.getInt("sticker_number");
                    int versionCode = stickerObject.getInt("version");
                    int isLock = 0;
                    if (stickerObject.has("isLock")) {
                        isLock = stickerObject.getInt("isLock");
                    }

                    StickerItem sticker;
                    // groups added in this version or later get a "new" tag until it was seen
                    if (versionCode >= getVersionCode(context)
                            && AnalyticsEventKeys.getValue(this.context, "sticker_native_newtag", name) == null) {
                        // Both branches pass iconPath as icon and preview path; they differ only
                        // in the new-tag flag.
                        sticker = this.createSticker(name, iconPath, iconPath, fileNames, position,
                                stickerNumber, isLock, true, true, BMWBRes.LocationType.ONLINE);
                    } else {
                        sticker = this.createSticker(name, iconPath, iconPath, fileNames, position,
                                stickerNumber, isLock, false, true, BMWBRes.LocationType.ONLINE);
                    }

                    this.stickers.add(sticker);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Reads the whole asset into memory in 4 KB chunks; on IOException it logs and returns what
     * was read, decoded with the platform default charset.
     */
    private static String readStickerJson(Context context) {
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            bis = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
            byte[] buffer = new byte[4096];

            int len;
            while ((len = bis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(bis);
        }

        return baos.toString();
    }

    /**
     * Close failures are ignored so cleanup in finally cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }

    }

    /**
     * For each recommended group not yet downloaded, starts its icon download and appends a CACHE
     * group marked newly added whose icon path is the cache directory plus the MD5 of the icon
     * URL, the same file downloadIcon writes. A sticker number of 1 gives each such group exactly
     * one page (1 % 8 > 0, so 1 + 0).
     */
    final void loadGroups() {
        StickerGroupManager groupManager = StickerGroupManager.getInstance();
        List recGroups = groupManager.getRecGroups();
        Iterator iterator = recGroups.iterator();

        while (iterator.hasNext()) {
            PCPStickerGroup group = (PCPStickerGroup) iterator.next();
            if (!storage.isDownloaded(group)) {
                downloadIcon(group);
                StickerItem item = createSticker(group.getName(),
                        StickerConfigCache.getStickerDir(this.context)
                                + DiskCache.md5(group.getIcon()), StickerConfigCache.getStickerDir(this.context)
                        + DiskCache.md5(group.getIcon()), "", 0, 1, 0, false,
                        false, BMWBRes.LocationType.CACHE);
                item.setNewlyAdded(true);
                this.stickers.add(item);
            }
        }

    }

    /**
     * Skips the download when the file already exists; otherwise the icon is fetched on the shared
     * background executor, so the file may appear after the list is first drawn.
     */
    private void downloadIcon(PCPStickerGroup item) {
        String iconFile = StickerConfigCache.getStickerDir(this.context)
                + DiskCache.md5(item.getIcon());
        File file = new File(iconFile);
        if (!file.exists()) {
            IconDownloader iconDownloader = new IconDownloader();
            BackgroundExecutor.getExecutor().execute(new IconDownloadTask(this, iconDownloader, item, iconFile));
        }

    }

    @Override
    public int getCount() {
        return this.stickers != null ? this.stickers.size() : 0;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    /**
     * Linear search returning the first index whose title equals name, or -1; name must be
     * non-null.
     */
    public int indexOfName(String name) {
        Iterator<StickerItem> iterator = this.stickers.iterator();
        int i = -1;

        while (iterator.hasNext()) {
            StickerItem sticker = iterator.next();
            ++i;
            if (name.equals(sticker.getTitle())) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public StickerItem getRes(int position) {
        // Returns null only for an empty list; an out-of-range position still throws.
        return this.stickers != null && this.stickers.size() > 0 ? (StickerItem) this.stickers.get(position) : null;
    }

    /**
     * Builds a group item and assigns it pages; advancing totalPages is a side effect even if the
     * caller discards the item.
     */
    protected StickerItem createSticker(String mName, String mIconPath,
                                        String mPreviewPath, String mStickers, int mPosition, int mStickerNumber,
                                        int mLock, boolean mNewTag, boolean mOnline, BMWBRes.LocationType mIconLocationType) {
        StickerItem item = new StickerItem();
        item.setContext(this.context);
        item.setName(mName);
        item.setIconLocationType(mIconLocationType);
        item.setOnline(mOnline);
        item.setIconPath(mIconPath);
        item.setPreviewPath(mPreviewPath);
        item.setStickers(mStickers);
        item.setStickerNumber(mStickerNumber);
        item.setPosition(mPosition);
        item.setLocked(mLock == 1);
        item.setNewTag(mNewTag);
        // eight stickers per page, rounded up
        int pageCount = 0;
        // For example 20 stickers: 20 % 8 = 4, so 1 + 20 / 8 = 3 pages; 16 gives exactly 2, and 0
        // gives 0.
        if (mStickerNumber % 8 > 0) {
            pageCount = 1 + mStickerNumber / 8;
        } else {
            pageCount = mStickerNumber / 8;
        }

        item.setPageCount(pageCount);
        // Start pages chain: groups of 3 and then 2 pages start at 0 and 3, leaving totalPages at
        // 5.
        item.setStartIndex(this.totalPages);
        this.totalPages += pageCount;
        return item;
    }

    /**
     * Registering the listener starts a full reload; the listener fires once the group list is
     * rebuilt.
     */
    public void setOnDataReadyListener(DataReadyListener listener) {
        this.loadLocalStickers(this.context, listener);
    }

    /**
     * Walks groups in order and returns the index of the first whose range from start to start +
     * pageCount - 1 holds the page, or the group count when none does. With start pages 0 and 3
     * and counts 3 and 2, page 4 misses 0..2, hits 3..4 and returns 1; a zero-page group never
     * matches.
     */
    public int pageIndexOf(int index) {
        int result = 0;
        Iterator i = this.stickers.iterator();

        while (i.hasNext()) {
            StickerItem item = (StickerItem) i.next();
            int start = item.getStartIndex();
            int end = item.getStartIndex() + item.getPageCount() - 1;
            if (index >= start && index <= end) {
                break;
            }

            ++result;
        }

        return result;
    }

    /**
     * Notified once a reload has refilled the group list, after both a successful cache load and a
     * cache error.
     */
    interface DataReadyListener {
        void onDataReady();
    }
}
