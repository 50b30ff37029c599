/*
 * Holds the individual sticker items of one group, served by position through BMWBResProvider. The
 * constructor leaves the list empty whatever the mode is. Items are added only by expandStickers,
 * which turns one group item into one StickerItem per sticker file. Each of those items is built
 * by createSticker with online icon and image types.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker2;

import android.content.Context;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;
import prinetro.photogrid.photocollage.action.ActionListener;

import java.util.ArrayList;

public class StickerListAdapter implements BMWBResProvider,ActionListener{
    private ArrayList<StickerItem> stickers;
    private Context context;

    public StickerListAdapter(Context context,StickerModeManager.StickerMode mode) {
        this.context = context;
        stickers = new ArrayList<StickerItem>();

        if(mode == StickerModeManager.StickerMode.STICKERALL||mode== StickerModeManager.StickerMode.STICKER1||mode==StickerModeManager.StickerMode.STICKER2||mode==StickerModeManager.StickerMode.STICKER7){

        }else if(mode == StickerModeManager.StickerMode.ONLINE){

        }
    }

    /**
     * The zip argument becomes the icon path and the icon argument becomes the group name.
     * expandStickers passes the file name and then the group name, in that order.
     */
    protected StickerItem createSticker(String name, String zip, String icon,boolean isHidePRO) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(name);
        item.setIconPath(zip);

        item.setIconType(BMWBRes.LocationType.ONLINE);

        item.setHidePro(isHidePRO);
        item.setGroupName(icon);

        item.setImageType(BMWBRes.LocationType.ONLINE);
        return item;
    }



    @Override
    public StickerItem getRes(int position) {
        // Returns null while the list is empty. On a non-empty list, a position outside 0 to
        // size-1 throws IndexOutOfBoundsException.
        if(null != stickers && stickers.size() > 0) {
            return stickers.get(position);
        }else {
            return null;
        }
    }

    // Adds one item per sticker of the group, with files numbered from 1
    public void expandStickers(StickerItem sticker) {
        // Example: a group named cat with a sticker count of 3 and file prefix cat_ adds cat0,
        // cat1 and cat2, with paths cat_1.png, cat_2.png and cat_3.png. A count of zero adds
        // nothing.
        for(int j= 0; j < sticker.getStickerCount(); j++) {
            stickers.add(createSticker(sticker.getName() + j,
                    sticker.getStickerFilePrefix() + (j + 1) + ".png",
                    sticker.getName(),
                            sticker.isHidePro()));
        }
    }

    @Override
    public int getCount() {
        if(stickers.size() > 0 ) {
            return stickers.size();
        }else {
            return 0;
        }
    }
}
