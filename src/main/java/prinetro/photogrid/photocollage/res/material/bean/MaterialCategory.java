package prinetro.photogrid.photocollage.res.material.bean;

/**
 * A category of the material library (for example "Stickers"), ordered by its sort number.
 */
public class MaterialCategory {
    private final String name;
    private final int id;
    private final int sortNum;
    private String iconUrl;

    public MaterialCategory(String name, int id, int sortNum) {
        this.name = name;
        this.id = id;
        this.sortNum = sortNum;
    }

    public String getName() {
        return name;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setIcon(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
