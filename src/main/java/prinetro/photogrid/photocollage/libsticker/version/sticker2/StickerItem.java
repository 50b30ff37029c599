package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import prinetro.photogrid.photocollage.insta.lib.onlineImage.ImageDownloader;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

import java.io.File;

/**
 * A sticker group of the sticker panels, or one sticker of a group's page. A group of the sticker
 * JSON is online: its icon and its numbered sticker files are at URLs. A downloaded group keeps
 * its sticker files in a folder beside its icon.
 */
public class StickerItem extends BMWBImageRes implements StickerData, StickerGroup, StickerSection {
    private static final ImageDownloader DOWNLOADER = new ImageDownloader();

    private String folder;
    private String parentPath;
    private String previewPath;
    private String selectedIconFileName;
    private String groupName;
    private String[] stickerPaths;
    private int stickerCount;
    private int pageCount;
    private int startIndex;
    private int position;
    private int order;
    private boolean online;
    private boolean locked;
    private boolean showNew;
    private boolean newlyAdded;
    private boolean hidePro;

    public String getTitle() {
        return getName();
    }

    public void setIconLocationType(LocationType type) {
        setIconType(type);
    }

    public void setImageLocationType(LocationType type) {
        setImageType(type);
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    /**
     * The folder a downloaded group's icon is in, which also holds its sticker folder.
     */
    public String getBaseDir() {
        return new File(previewPath).getParent() + "/";
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public String getRootDir() {
        return parentPath;
    }

    public void setSelectedIconFileName(String selectedIconFileName) {
        this.selectedIconFileName = selectedIconFileName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The group's folder: for a downloaded group the name of the folder of its sticker files, for
     * an online group the URL prefix of its numbered files (sticker i at prefix + i + ".png").
     */
    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolderPath(String folderPath) {
        this.folder = folderPath;
    }

    public String getFolderPath() {
        return folder;
    }

    public String getDirName() {
        return folder;
    }

    public void setStickers(String stickers) {
        this.folder = stickers;
    }

    public String getIconBasePath() {
        return folder;
    }

    public void setStickerFiles(String stickerFiles) {
        this.folder = stickerFiles;
    }

    public String getStickerFilePrefix() {
        return folder;
    }

    /**
     * The names of a downloaded group's sticker files in its folder.
     */
    public void setStickerPaths(String[] stickerPaths) {
        this.stickerPaths = stickerPaths;
    }

    public String[] getStickerNames() {
        return stickerPaths;
    }

    public void setStickerCount(int stickerCount) {
        this.stickerCount = stickerCount;
    }

    public int getStickerCount() {
        return stickerCount;
    }

    public void setStickerNumber(int stickerNumber) {
        this.stickerCount = stickerNumber;
    }

    public int getStickerNumber() {
        return stickerCount;
    }

    public void setItemCount(int itemCount) {
        this.stickerCount = itemCount;
    }

    public int getItemCount() {
        return stickerCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The panel's page the group's first page is.
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartPage(int startPage) {
        this.startIndex = startPage;
    }

    public int getStartPage() {
        return startIndex;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setNative(boolean isNative) {
        this.online = isNative;
    }

    public boolean isOnline() {
        return online;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setLock(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPremium() {
        return locked;
    }

    public void setNew(boolean showNew) {
        this.showNew = showNew;
    }

    public void setNewTag(boolean showNew) {
        this.showNew = showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    public boolean isShowNew() {
        return showNew;
    }

    /**
     * Whether the corner tag shows: the group is new.
     */
    public boolean isLockVisible() {
        return showNew;
    }

    /**
     * Marks a group of the material server that is not downloaded yet: its page only leads to it.
     */
    public void setNewlyAdded(boolean newlyAdded) {
        this.newlyAdded = newlyAdded;
    }

    public void setLocalGroup(boolean localGroup) {
        this.newlyAdded = localGroup;
    }

    public boolean isNewlyAdded() {
        return newlyAdded;
    }

    public void setHidePro(boolean hidePro) {
        this.hidePro = hidePro;
    }

    public boolean isHidePro() {
        return hidePro;
    }

    /**
     * The icon now, or for an online icon null, the icon going into iconView once it is fetched.
     */
    public Bitmap loadIcon(ImageView iconView, ImageView tagView) {
        if (getIconType() != LocationType.ONLINE) {
            return getIconBitmap();
        }
        final StickerIconLoadCallback listener = new StickerIconLoadCallback(this, iconView);
        DOWNLOADER.load(getIconPath(), new ImageDownloader.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                listener.onImageLoaded(bitmap);
            }

            @Override
            public void onFailed(Exception e) {
                listener.onImageLoadFailed(e);
            }
        });
        return null;
    }

    @Override
    public Bitmap loadBitmap(ImageView view) {
        return loadIcon(view, null);
    }

    /**
     * An online image is fetched; the callback hears on the main thread.
     */
    @Override
    public void loadImageBitmap(Context context, final BitmapCallback callback) {
        if (getImageType() != LocationType.ONLINE) {
            super.loadImageBitmap(context, callback);
            return;
        }
        if (this.context == null) {
            this.context = context;
        }
        DOWNLOADER.load(getImagePath(), new ImageDownloader.ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (callback != null) {
                    callback.onBitmapLoaded(bitmap);
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }
        });
    }
}
