/*
 * Moves the ViewbgBar's view pager forward one page on each click, reading the current item at
 * click time and adding one to it.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.view.View;

/**
 * Shows the next page.
 */
class MoreButtonClickListener implements View.OnClickListener {
    final ViewbgBar viewbgBar;

    MoreButtonClickListener(ViewbgBar viewbgBar) {
        this.viewbgBar = viewbgBar;
    }

    @Override
    public void onClick(View view) {
        viewbgBar.viewPager.setCurrentItem(viewbgBar.viewPager.getCurrentItem() + 1);
    }
}
