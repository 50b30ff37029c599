/*
 * Holds the stickers for one pager page, built from a single group and capped near eight.
 * addOnlinePages creates entries whose icon URLs come from the group's icon base path;
 * addCachedPages creates entries pointing at files inside the group's folder. Both append from a
 * given sticker index and stop once the page holds eight items.
 */
package prinetro.photogrid.photocollage.stickervertical;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.util.ArrayList;

public class StickerPageProvider implements BMWBResProvider {
    private Context context;
    private ArrayList<StickerItem> stickers = null;

    public StickerPageProvider(Context context) {
        this.context = context;
        this.stickers = new ArrayList();
    }

    @Override
    public StickerItem getRes(int position) {
        return this.stickers != null && this.stickers.size() > 0 ? (StickerItem) this.stickers.get(position) : null;
    }

    @Override
    public int getCount() {
        // Equals size; the comparison only folds a non-positive size to 0.
        return this.stickers.size() <= 0 ? 0 : this.stickers.size();
    }

    /**
     * Icon and image point at the same local file, so the thumbnail and the placed sticker share
     * one image.
     */
    protected StickerItem createCachedSticker(String name, String path) {
        StickerItem sticker = new StickerItem();
        sticker.setContext(this.context);
        sticker.setName(name);
        sticker.setIconPath(path);
        sticker.setIconLocationType(BMWBRes.LocationType.CACHE);
        sticker.setOnline(false);
        sticker.setImagePath(path);
        sticker.setImageLocationType(BMWBRes.LocationType.CACHE);
        return sticker;
    }

    /**
     * Both icon and image are marked ONLINE; addOnlinePages passes the group title as the image
     * path.
     */
    protected StickerItem createOnlineSticker(String name, String iconPath, String imagePath, boolean isOnline) {
        StickerItem sticker = new StickerItem();
        sticker.setContext(this.context);
        sticker.setName(name);
        sticker.setIconPath(iconPath);
        sticker.setIconLocationType(BMWBRes.LocationType.ONLINE);
        sticker.setOnline(isOnline);
        sticker.setImagePath(imagePath);
        sticker.setImageLocationType(BMWBRes.LocationType.ONLINE);
        return sticker;
    }

    public void addOnlinePages(StickerItem item, int startIndex) {
        // Sticker i uses file i + 1: with title Cat and startIndex 8 the first entry is named Cat8
        // and its URL ends in 9.png.
        for (int i = startIndex; i < item.getStickerNumber(); ++i) {
            this.stickers.add(this.createOnlineSticker(item.getTitle() + i,
                    item.getIconBasePath() + (i + 1) + ".png", item.getTitle(),
                    item.isOnline()));
            // Checked after each add, so the loop ends once the page reaches eight items or the
            // group runs out.
            if (this.stickers.size() >= 8) {
                break;
            }
        }

    }

    public void addCachedPages(StickerItem item, int startIndex) {
        for (int i = startIndex; i < item.getStickerNumber(); ++i) {
            // getStickerNames must hold at least getStickerNumber entries; the path is base dir,
            // folder, a slash, then the file name.
            this.stickers.add(this.createCachedSticker(item.getStickerNames()[i], item.getBaseDir()
                    + item.getFolder() + "/" + item.getStickerNames()[i]));
            if (this.stickers.size() >= 8) {
                break;
            }
        }

    }
}
