package prinetro.photogrid.photocollage.collage.adjust;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The panel for adjusting a picture's layout in the single-photo editor.
 */
public class PCPViewTemplateAdjust extends FrameLayout {

    public PCPViewTemplateAdjust(Context context) {
        super(context);
    }
}
