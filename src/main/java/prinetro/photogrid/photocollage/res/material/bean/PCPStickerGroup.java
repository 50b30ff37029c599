/*
 * Carries one pack's server values without checking them, so any field may be null or 0 if never
 * set. Callers fill it through the setters. Being Serializable, it can be written out whole by
 * Java serialization. Several fields (groupId, desc, isLock and the is_ flags) have setters but no
 * getters here.
 */
package prinetro.photogrid.photocollage.res.material.bean;

import java.io.Serializable;

/**
 * One sticker or makeup pack of the material server: where its icon, banner, picture, zip and
 * thumbnails are, how many stickers it holds, and the lists of the library it shows in.
 */
public class PCPStickerGroup implements Serializable {
    /**
     * The string id is the one getId returns; groupId is a separate int field with no getter.
     */
    private String id;
    private int groupId;
    private String name;
    private String desc;
    private String icon;
    private String banner;
    private String image;
    /**
     * Kept as given; the class neither downloads nor checks this location.
     */
    private String stickers_zip;
    /**
     * Works with thumbs: a count of 12 means thumbnails 1.png through 12.png after the thumbs
     * prefix.
     */
    private int sticker_number;
    private String thumbs;
    /**
     * These flags are stored as plain ints, and nothing in this class turns them into booleans.
     */
    private int isLock;
    private int is_m_banner;
    private int is_h_banner;
    private int is_h_cell;
    private int is_rec;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStickers_zip() {
        return stickers_zip;
    }

    public void setStickers_zip(String stickers_zip) {
        this.stickers_zip = stickers_zip;
    }

    public int getSticker_number() {
        return sticker_number;
    }

    public void setSticker_number(int sticker_number) {
        this.sticker_number = sticker_number;
    }

    /**
     * The thumbnails' URL prefix: thumbnail i (from 1) is at getThumbs() + i + ".png".
     */
    public String getThumbs() {
        // Returned unchanged, so the caller adds the index and ".png"; with a null prefix the
        // concatenation yields text starting with "null".
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIs_m_banner(int is_m_banner) {
        this.is_m_banner = is_m_banner;
    }

    public void setIs_h_banner(int is_h_banner) {
        this.is_h_banner = is_h_banner;
    }

    public void setIs_h_cell(int is_h_cell) {
        this.is_h_cell = is_h_cell;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }
}
