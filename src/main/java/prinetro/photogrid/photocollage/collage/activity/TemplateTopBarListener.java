/*
 * Sends top bar taps to the activity: the share item triggers saving and the back item triggers
 * the back action.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

class TemplateTopBarListener implements TemplateTopBar.TemplateTopBarListener {
    final TemplateCollageNewActivity activity;

    TemplateTopBarListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onTopBarClick(TemplateTopBar.TemplateTopBarType templateTopBarType) {
        // The share item saves the template; the back item does what the back key does.
        if (templateTopBarType == TemplateTopBar.TemplateTopBarType.TOP_SHARE) {
            activity.saveTemplate();
        } else if (templateTopBarType == TemplateTopBar.TemplateTopBarType.TOP_BACK) {
            activity.onBackAction();
        }
    }
}
