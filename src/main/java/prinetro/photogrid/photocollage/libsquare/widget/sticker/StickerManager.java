/*
 * Declares a sticker type enum and a resource provider whose getCount and getRes both throw
 * NullPointerException whenever they are called.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

public class StickerManager implements BMWBResProvider {

    public enum EStickerType {
        All, Emoji_one, Emoji_two;
    }

    @Override
    public int getCount() {
        throw new NullPointerException();
    }

    @Override
    public BMWBRes getRes(int position) {
        throw new NullPointerException();
    }
}
