/*
 * A plain holder for one promoted app, filled through its setters. LibViewAdPhotoAd shows iconUrl
 * in small cells and imageUrl otherwise, and opens a store page for adId.
 */
package prinetro.photogrid.photocollage.libphotoselect.photoselect;

/**
 * One entry of the stored "ad_promote" list: the promoted app's id, name, icon and image.
 */
public class AdPromoteItem {
    /**
     * Used as the store page id; when it is null, a tap does nothing.
     */
    private String adId;
    private String name;
    private String iconUrl;
    private String imageUrl;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
