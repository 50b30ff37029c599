/*
 * Describes a sticker store item. fromJson fills five string fields from a JSON object: icon,
 * name, material, path and zip. The stickers and zipFile fields are set only through their
 * setters. toString prints every field except zipFile.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical.sticker;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import prinetro.photogrid.photocollage.libsticker.stickervertical.interfaces.StickerEntity;

public class StickerStoreEntity implements StickerEntity {
    private String name;
    private String  icon;
    private String  path;
    private String  zip;
    private String material;
    /**
     * Stays null unless setStickers is called; toString then shows "null".
     */
    private String[] stickers;

    /**
     * Written only by setZipFile; no getter in this class reads it.
     */
    private String  zipFile;

    /**
     * Throws JSONException if jsonStr is not a JSON object or if any of the five keys is missing.
     */
    public static StickerStoreEntity fromJson(String jsonStr) throws JSONException {
        JSONObject mStringObject = new JSONObject(jsonStr);
        StickerStoreEntity entity = new StickerStoreEntity();

        entity.setIcon(mStringObject.getString("icon"));
        entity.setName(mStringObject.getString("name"));
        entity.setMaterial(mStringObject.getString("material"));
        entity.setPath(mStringObject.getString("path"));
        entity.setZip(mStringObject.getString("zip"));

        return entity;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPath() {
        return path;
    }

    public String getMaterial() {
        return material;
    }

    public String[] getStickers() {
        return stickers;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setStickers(String[] stickers) {
        this.stickers = stickers;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array's contents, not its identity.
        return "PCPStickerStoreEntity{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", path='" + path + '\'' +
                ", zip='" + zip + '\'' +
                ", material='" + material + '\'' +
                ", stickers=" + Arrays.toString(stickers) +
                '}';
    }
}
