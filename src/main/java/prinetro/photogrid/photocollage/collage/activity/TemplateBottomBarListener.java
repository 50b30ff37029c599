/*
 * Sends each bottom bar item to one activity method. Template, Adjust and Background open
 * operation views. Filter opens the filter bar, Snap opens the tag bar, label and Sticker open
 * their panels, and Frame and Common toggle.
 */
package prinetro.photogrid.photocollage.collage.activity;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateBottomBar;

class TemplateBottomBarListener implements ViewTemplateBottomBar.OnTemplateBottomBarItemClickListener {
    final TemplateCollageNewActivity activity;

    TemplateBottomBarListener(TemplateCollageNewActivity templateCollageNewActivity) {
        activity = templateCollageNewActivity;
    }

    @Override
    public void onItemSelected(ViewTemplateBottomBar.TemplateBottomItem item) {
        // Exactly one branch runs for each tap, and an item matching none of these does nothing.
        if (item == ViewTemplateBottomBar.TemplateBottomItem.Template) {
            activity.showOpViewOne();
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.Adjust) {
            activity.showOpViewZero();
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.Background) {
            activity.showOpViewTwo();
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.label) {
            activity.showLabel();
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.Frame) {
            activity.toggleFrame();
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.Sticker) {
            activity.showTemplateOptions();
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.Common) {
            activity.toggleFashion();
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.Snap) {
            // Snap always opens the tag bar with false.
            activity.showTagBar(false);
        } else if (item == ViewTemplateBottomBar.TemplateBottomItem.Filter) {
            activity.showFilterBar();
        }
    }
}
