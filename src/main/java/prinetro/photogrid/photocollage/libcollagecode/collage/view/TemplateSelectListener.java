/*
 * Handles clicks and touch releases on the template's images and decides which image is
 * highlighted. A click clears every highlight, swaps images if swap mode is on, toggles the
 * clicked image's highlight and edit menu, and then reports the selection. A touch release tells
 * the selection listener whether swap mode or normal mode applies, based on the highlight state
 * and the swap flag.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import prinetro.photogrid.photocollage.insta.lib.collagelib.LibBMMaskImageViewTouch;

class TemplateSelectListener implements LibBMMaskImageViewTouch.OnItemTouchListener
{
    final PCPTemplateView template;
    
    TemplateSelectListener(final PCPTemplateView template) {
        this.template = template;
    }
    
    @Override
    public void onItemClick(final int n) {
        this.template.selectedView = this.template.imageViews[n];
        // Read before the loop below clears every highlight, so it holds the clicked view's state
        // from before the click.
        final Boolean drowRectangle = this.template.selectedView.getDrowRectangle();
        int i = 0;
        // Only the first imageCount views are reset, so imageCount must not exceed the length of
        // imageViews.
        while (i < this.template.imageCount) {
            this.template.imageViews[i].setDrowRectangle(false);
            this.template.imageViews[i].setDrawLineMode(-1);
            ++i;
        }
        // A click that ends a long press does not swap, because longPressed stays true until
        // onItemTouchUp resets it.
        if (this.template.swapMode && !this.template.longPressed) {
            this.template.swapImage(this.template.selectedView);
        }
        if (this.template.selectionListener != null) {
            this.template.selectionListener.onNormalMode(null);
        }
        // Clicking an already highlighted view deselects it
        if (!drowRectangle) {
            this.template.selectedView.setDrowRectangle(true);
            this.template.showEditMenu();
        }
        else {
            this.template.hideEditMenu();
        }
        final PCPTemplateView template = this.template;
        // Recomputed on every click, whether the view was just selected or deselected.
        template.selectedBitmap = template.getSelBitmap();
        if (this.template.imageSelectListener != null) {
            final PCPTemplateView template2 = this.template;
            template2.imageSelectListener.onImageSelected(template2.selectedView, template2.imageSources[n]);
        }
    }
    
    @Override
    public void onItemTouchUp(final int n) {
        // selectedView must already be set by an earlier click or long press, because it is read
        // here without a check.
        final Boolean drowRectangle = this.template.selectedView.getDrowRectangle();
        this.template.longPressed = false;
        // A highlighted view outside swap mode is marked for swapping. Any pending overlay is
        // disposed of and removed first, then the view gets the swap line mode and the listener is
        // told.
        if (drowRectangle && !this.template.swapMode) {
            if (this.template.pendingOverlay != null) {
                this.template.pendingOverlay.dispose();
                this.template.overlayHost.remove(this.template.pendingOverlay);
                this.template.pendingOverlay = null;
            }
            this.template.selectedView.setDrowRectangle(true);
            this.template.selectedView.setDrawLineMode(-16711936);
            if (this.template.selectionListener != null) {
                this.template.selectionListener.onSwapMode(null);
            }
        }
        else if (this.template.selectionListener != null) {
            this.template.selectionListener.onNormalMode(null);
        }
    }
}
