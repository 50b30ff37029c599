/*
 * Keeps the tab highlight in step with the pager: on each page selection all tabs are cleared and
 * the tab for page 0, 1 or 2 is set; any other page number leaves none selected. Scroll callbacks
 * are ignored.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.label;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ISListLabelView listView;

    PageChangeListener(ISListLabelView text) {
        super();
        this.listView = text;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int pageNo) {
        listView.resetTabSelection();
        switch (pageNo) {
            case 0:
                listView.firstTab.setSelected(true);
                break;
            case 1:
                listView.secondTab.setSelected(true);
                break;
            case 2:
                listView.thirdTab.setSelected(true);
                break;
        }
    }
}
