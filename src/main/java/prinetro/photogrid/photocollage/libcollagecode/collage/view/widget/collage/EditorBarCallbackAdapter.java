/*
 * Forwards resource-selection events to the listener held by a ViewTemplatePhotoEditorBar, passing
 * the resource, string, type and position unchanged.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.view.OnResourceSelectedListener;

class EditorBarCallbackAdapter implements OnResourceSelectedListener {
    final ViewTemplatePhotoEditorBar editorBar;

    EditorBarCallbackAdapter(ViewTemplatePhotoEditorBar viewTemplatePhotoEditorBar) {
        this.editorBar = viewTemplatePhotoEditorBar;
    }

    @Override
    public void onResourceSelected(BMWBRes res, String str, int resourceType, int position) {
        // The editor bar's listener is read on every event rather than captured here, so one set
        // later still gets callbacks; while it is null, events are dropped.
        if (this.editorBar.listener != null) {
            this.editorBar.listener.onResourceChanged(res, str, resourceType, position);
        }
    }
}
