/*
 * Holds the sticker items for one page of a group, built from a group item. addPages appends
 * online items whose images are numbered files in the group's folder, and addNamedItems appends
 * cache items named from the group's sticker names. Both start from a given sticker index and stop
 * once the list reaches eight items.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.insta.viewpagerindicator.PageIndicator;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.util.ArrayList;

public class StickerPageDataSource implements BMWBResProvider, PageIndicator {
    private Context context;
    private ArrayList<StickerItem> items;

    public StickerPageDataSource(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    protected StickerItem createCacheItem(String text, String folderPath) {
        StickerItem item = new StickerItem();
        item.setContext(this.context);
        item.setName(text);
        item.setIconFileName(folderPath);
        item.setIconType(BMWBRes.LocationType.CACHE);
        item.setShowText(false);
        item.setImageFileName(folderPath);
        item.setImageType(BMWBRes.LocationType.CACHE);
        return item;
    }

    protected StickerItem createOnlineItem(String text, String pngPath, String parentPath, boolean isLock) {
        StickerItem item = new StickerItem();
        item.setContext(this.context);
        item.setName(text);
        item.setIconFileName(pngPath);
        item.setIconType(BMWBRes.LocationType.ONLINE);
        item.setShowText(isLock);
        item.setImageFileName(parentPath);
        item.setImageType(BMWBRes.LocationType.ONLINE);
        return item;
    }

    @Override
    public int getCount() {
        return this.items.size() > 0 ? this.items.size() : 0;
    }

    @Override
    public StickerItem getRes(int index) {
        return items != null && items.size() > 0 ? this.items.get(index) : null;
    }

    /**
     * The second argument is a sticker index, not a page. For example, a 20-sticker group and
     * index 16 on an empty list give indices 16 to 19, which use files 17.png to 20.png, because
     * each file number is the index plus one.
     */
    public void addPages(StickerItem item, int startPage) {
        int idx = startPage;
        while (idx < item.getItemCount()) {
            // Each item's name is the group name followed by the index, and the group's showText
            // flag is passed on as the item's showText.
            this.items.add(this.createOnlineItem(item.getName() + idx, item.getFolderPath() + (idx + 1) + ".png", item.getName(), item.isShowText()));
            // The size check comes after the add, so a list that already holds eight items still
            // gets one more before the loop stops; addNamedItems behaves the same way.
            if (this.items.size() >= 8) {
                break;
            }
            idx++;
        }
    }

    public void addNamedItems(StickerItem item, int offset) {
        int i = offset;
        while (i < item.getItemCount()) {
            // Each path is the group's root dir, then its dir name, a slash and the sticker name;
            // the name also becomes the item's text.
            this.items.add(this.createCacheItem(item.getStickerNames()[i], item.getRootDir() + item.getDirName() + "/" + item.getStickerNames()[i]));
            if (this.items.size() >= 8) {
                return;
            }
            i++;
        }
    }
}
