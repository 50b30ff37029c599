package prinetro.photogrid.photocollage.activity.free;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

/**
 * Only the top bar's share item does anything; every other item type is ignored.
 */
class TopBarShareListener implements TemplateTopBar.TemplateTopBarListener {
    final PCPTemplateFreeCollageActivityNew activity;
    
    TopBarShareListener(PCPTemplateFreeCollageActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onTopBarClick(TemplateTopBar.TemplateTopBarType type) {
        if (type == TemplateTopBar.TemplateTopBarType.TOP_SHARE) {
            activity.submitResult();
        }
    }
}
