/*
 * Reacts to a long press on one image of the collage template. It closes any open popup, marks
 * that image as selected and highlighted in a line mode, and restores the template's original
 * view. It then hides the edit menu and reports the press to the image action listener with action
 * code 2.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import prinetro.photogrid.photocollage.insta.lib.collagelib.LibBMMaskImageViewTouch;

class TemplatePressListener implements LibBMMaskImageViewTouch.OnItemLongPressListener
{
    final PCPTemplateView template;
    
    TemplatePressListener(final PCPTemplateView template) {
        this.template = template;
    }
    
    @Override
    public void onItemLongPress(final int n) {
        if (this.template.popup != null && this.template.popup.isShowing()) {
            this.template.popup.dismiss();
        }
        // The flag stops the next click from swapping images; TemplateSelectListener clears it
        // again on touch up.
        this.template.longPressed = true;
        this.template.selectedView = this.template.imageViews[n];
        this.template.selectedView.setDrowRectangle(true);
        this.template.selectedView.setDrawLineMode(-65536);
        this.template.setOriginalView();
        this.template.hideEditMenu();
        if (this.template.imageActionListener != null) {
            final PCPTemplateView template = this.template;
            // The listener receives the pressed view and its source from the same index n, so both
            // arrays must cover every index the touch views report.
            template.imageActionListener.onImageAction(template.imageViews[n], 2, this.template.imageSources[n]);
        }
    }
}
