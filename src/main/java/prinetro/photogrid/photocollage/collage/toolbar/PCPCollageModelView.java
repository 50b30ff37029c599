/*
 * A panel with fields for a frame container, a horizontal template list and a change listener,
 * where clearTemplates empties the container and releases the list.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateHorizonList;
import prinetro.photogrid.photocollage.action.ActionObserver;

public class PCPCollageModelView extends LinearLayout implements ActionObserver {

    private FrameLayout container;
    private ViewTemplateHorizonList templateList;
    private ModelTemplateChangeListener listener;

    protected PCPCollageModelView(Context context) {
        super(context);
    }


    /**
     * Calls release on templateList with no null check, so it must only be called while the list
     * is set; a second call after the nulling below would reach release on null.
     */
    public void clearTemplates() {
        container.removeAllViews();
        templateList.release();
        templateList = null;
    }

    public void setOnTemplateModelChangedListener(ModelTemplateChangeListener listener) {
        this.listener =listener;
    }

    public interface ModelTemplateChangeListener {

    }
}
