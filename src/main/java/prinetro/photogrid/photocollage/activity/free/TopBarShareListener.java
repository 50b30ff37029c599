package prinetro.photogrid.photocollage.activity.free;

import android.view.KeyEvent;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

/**
 * The top bar's share item submits the result; its back item does what the back key does.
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
        } else if (type == TemplateTopBar.TemplateTopBarType.TOP_BACK) {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }
}
