package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The panel for adjusting a collage's layout, hidden by its close item.
 */
public class ViewTemplateAdjust extends FrameLayout {
    public static final String TAG = "ViewTemplateAdjust";

    public ViewTemplateAdjust(Context context) {
        super(context);
    }
}
