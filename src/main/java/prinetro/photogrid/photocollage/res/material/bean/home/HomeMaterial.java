/*
 * Gathers one feed material's values through setters alone. No getters are declared, so the class
 * hands none of them out itself. Each setter stores its argument unchanged, with no null or range
 * checks.
 */
package prinetro.photogrid.photocollage.res.material.bean.home;

/**
 * One material of a home feed group: its titles, small and big pictures, and action.
 */
public class HomeMaterial {
    private String uniqid;
    private String name;
    /**
     * Three title fields, one per language named in the field; each is stored on its own, and none
     * falls back to another.
     */
    private String titleEn;
    private String titleZhTw;
    private String titleZhCn;
    private String smallImg;
    private String bigImg;
    private String type;
    private String displayType;
    private String actionText;
    private String actionType;
    /**
     * Version bounds are kept as strings, exactly as given; nothing in this class compares them.
     */
    private String minVersion;
    private String maxVersion;
    /**
     * The only numeric field; if it is never set it stays 0.
     */
    private int sortNum;

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleZhTw(String titleZhTw) {
        this.titleZhTw = titleZhTw;
    }

    public void setTitleZhCn(String titleZhCn) {
        this.titleZhCn = titleZhCn;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
