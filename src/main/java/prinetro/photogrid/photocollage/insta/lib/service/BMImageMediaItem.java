package prinetro.photogrid.photocollage.insta.lib.service;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import prinetro.photogrid.photocollage.insta.lib.media.BMMediaItemRes;

/**
 * One image of the device's media store, with the album (bucket) it belongs to. An action item
 * is a placeholder cell that stands for a command rather than a photo.
 */
public class BMImageMediaItem extends BMMediaItemRes {
    private String id;
    private String bucketId;
    private String bucketName;
    private long dateAdded;
    private int orientation;
    private boolean actionItem;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setActionItem(boolean actionItem) {
        this.actionItem = actionItem;
    }

    public boolean isActionItem() {
        return actionItem;
    }

    /** The media store's "_data" value: the file path. */
    public String getData() {
        return getPath();
    }

    /** Key under which the thumbnail of this image is cached. */
    public String getImageKey() {
        return id + "_" + orientation;
    }

    public Uri getUri() {
        if (id == null) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
    }
}
