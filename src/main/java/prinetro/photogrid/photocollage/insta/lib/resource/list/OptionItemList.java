package prinetro.photogrid.photocollage.insta.lib.resource.list;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The options of an option bar. Each item is a map: "image" (Bitmap), "text", "textColor",
 * "imageSelAssetFile" (the asset shown while selected) and "id" (reported on a click).
 */
public class OptionItemList {
    protected final Context context;
    private final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
    private int imageWidth = 40;
    private int imageHeight = 40;

    public OptionItemList(Context context) {
        this.context = context;
    }

    public void addItem(Map<String, Object> item) {
        items.add(item);
    }

    public int getCount() {
        return items.size();
    }

    public Map<String, Object> getItem(int position) {
        return items.get(position);
    }

    /** Size of the item images, in dp. */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** Recycles the item images and empties the list. */
    public void release() {
        for (Map<String, Object> item : items) {
            Object image = item.get("image");
            if (image instanceof Bitmap && !((Bitmap) image).isRecycled()) {
                ((Bitmap) image).recycle();
            }
        }
        items.clear();
    }
}
