package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

class TemplateTopBarListener implements TemplateTopBar.TemplateTopBarListener {
    final TemplateCollageNewActivity activity;

    TemplateTopBarListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onTopBarClick(TemplateTopBar.TemplateTopBarType templateTopBarType) {
        // Only the share item is handled, and it saves the template. All other top-bar items do
        // nothing.
        if (templateTopBarType == TemplateTopBar.TemplateTopBarType.TOP_SHARE) {
            activity.saveTemplate();
        }
    }
}
