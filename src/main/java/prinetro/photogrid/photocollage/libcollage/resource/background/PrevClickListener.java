/*
 * Moves the background bar's pager back one page per click; at page zero ViewPager clamps the
 * index, so the page stays where it is.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.view.View;

/**
 * Shows the previous background page.
 */
class PrevClickListener implements View.OnClickListener {
    final ViewbgBar bar;

    PrevClickListener(ViewbgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.viewPager.setCurrentItem(bar.viewPager.getCurrentItem() - 1);
    }
}
