/*
 * Holds a name, width and height, with equals and hashCode both built from all three fields, so
 * equal instances act as the same map or set key.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical.sticker;

import prinetro.photogrid.photocollage.libsticker.stickervertical.interfaces.StickerEntity;

public class StickerSizeKey implements StickerEntity {
    private String name;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance is never equal to this class.
        if (o == null || StickerSizeKey.class != o.getClass()) return false;

        StickerSizeKey that = (StickerSizeKey) o;

        if (width != that.width) return false;
        if (height != that.height) return false;

        // equals and hashCode both assume name is non-null.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }
}
