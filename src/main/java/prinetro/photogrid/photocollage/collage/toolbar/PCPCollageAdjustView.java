/*
 * A panel with fields for a frame container, a template-adjust view and a change listener, where
 * clearTemplate empties the container and drops the template view.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateAdjust;

public class PCPCollageAdjustView extends LinearLayout {

    private FrameLayout container;
    private ViewTemplateAdjust templateView;
    private AdjustTemplateChangeListener listener;

    protected PCPCollageAdjustView(Context context) {
        super(context);
    }

    public void clearTemplate() {
        container.removeAllViews();
        // Dropping the reference lets the removed template view be garbage collected.
        templateView = null;
    }

    public void setOnTemplateModelChangedListener(AdjustTemplateChangeListener listener) {
        this.listener = listener;
    }

    public interface AdjustTemplateChangeListener {

    }
}
