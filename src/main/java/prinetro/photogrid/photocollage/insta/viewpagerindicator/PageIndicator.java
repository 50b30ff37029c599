package prinetro.photogrid.photocollage.insta.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Shows which page of a ViewPager is current. The methods do nothing until an indicator
 * overrides them.
 */
public interface PageIndicator {

    default void setViewPager(ViewPager pager) {
    }

    default void setCurrentItem(int item) {
    }

    default void notifyDataSetChanged() {
    }

    default void refresh() {
        notifyDataSetChanged();
    }
}
