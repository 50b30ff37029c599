/*
 * Handles tag bar events: it ends the loading state when loading finishes, and tears down the tag
 * editor when the bar closes.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.insta.lib.SysSnap.BMTagNewBarView;

class TagBarListener implements BMTagNewBarView.OnTagBarListener {
    final TemplateCollageNewActivity activity;

    TagBarListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onLoadingFinished() {
        activity.setLoading(false);
    }

    @Override
    public void onTagBarClosed() {
        // This is the same three-step teardown as for the back key and the Done action.
        activity.tagBar.finishEditing();
        activity.hideTagEditor();
        activity.clearOverlays();
    }
}
