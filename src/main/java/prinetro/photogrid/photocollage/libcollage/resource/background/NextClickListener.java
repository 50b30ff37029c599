/*
 * Moves the background bar's pager forward one page per click; past the last page ViewPager clamps
 * the index, so nothing moves.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.view.View;

/**
 * Shows the next background page.
 */
class NextClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    NextClickListener(ViewbgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.viewPager.setCurrentItem(bar.viewPager.getCurrentItem() + 1);
    }
}
