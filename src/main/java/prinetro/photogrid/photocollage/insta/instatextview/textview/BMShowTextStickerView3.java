package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The show view of the third set of text panels; it works as BMShowTextStickerView.
 */
public class BMShowTextStickerView3 extends BMShowTextStickerView {
    public BMShowTextStickerView3(Context context) {
        super(context);
    }

    public BMShowTextStickerView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
