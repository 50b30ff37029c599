package prinetro.photogrid.photocollage.res.material.sticker2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A downloaded pack as sticker.config lists it: its name, the folder holding its icon and zip,
 * the icon's and zip's file names there, the folder its files were unzipped to, and those files.
 */
public class MaterialItem {
    private String name;
    private String icon;
    private String path;
    private String zip;
    private String material;
    private String image;
    private String[] stickerPaths;
    private int order;

    /**
     * The entry for one pack of sticker.config, or null when it lacks the name, icon, path or
     * material.
     */
    public static MaterialItem fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            MaterialItem item = new MaterialItem();
            item.name = object.getString("name");
            item.icon = object.getString("icon");
            item.path = object.getString("path");
            item.material = object.getString("material");
            item.zip = object.optString("zip", "");
            return item;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The folder the pack's icon, zip and material folder are in, ending with a slash.
     */
    public String getPath() {
        return path;
    }

    public String getFolder() {
        return path;
    }

    public String getFileName() {
        return icon;
    }

    public String getZip() {
        return zip;
    }

    /**
     * The name of the folder, inside getPath(), that the pack's zip was unzipped to.
     */
    public String getMaterial() {
        return material;
    }

    /**
     * The pack's picture on the material server.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getIconUrl() {
        return image;
    }

    /**
     * The names of the pack's files in its material folder.
     */
    public void setMaterialFiles(String[] files) {
        this.stickerPaths = files;
    }

    public void setStickerPaths(String[] stickerPaths) {
        this.stickerPaths = stickerPaths;
    }

    public String[] getStickerPaths() {
        return stickerPaths;
    }

    public int getOrder() {
        return order;
    }
}
