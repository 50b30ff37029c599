/*
 * Moves the ViewbgBar's view pager back one page on each click, reading the current item at click
 * time and subtracting one from it.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.view.View;

/**
 * Shows the previous page.
 */
class ShopButtonClickListener implements View.OnClickListener {
    final ViewbgBar viewbgBar;

    ShopButtonClickListener(ViewbgBar viewbgBar) {
        this.viewbgBar = viewbgBar;
    }

    @Override
    public void onClick(View view) {
        viewbgBar.viewPager.setCurrentItem(viewbgBar.viewPager.getCurrentItem() - 1);
    }
}
