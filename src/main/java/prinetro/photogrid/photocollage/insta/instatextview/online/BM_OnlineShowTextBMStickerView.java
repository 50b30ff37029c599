package prinetro.photogrid.photocollage.insta.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;

import prinetro.photogrid.photocollage.base.common.image.sticker.StickerHelper;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;

/**
 * The show view of the online text panels; it works as BMShowTextStickerView.
 */
public class BM_OnlineShowTextBMStickerView extends BMShowTextStickerView {
    protected StickerHelper stickerHelper;

    public BM_OnlineShowTextBMStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
