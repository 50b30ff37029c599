/*
 * Switches the label panel to its third page: clears all tab highlights, marks the third tab, then
 * moves the pager to page 2 when one exists.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.label;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {
    final ISListLabelView listView;

    ThirdTabClickListener(ISListLabelView text) {
        super();
        this.listView= text;
    }

    public void onClick(View v) {
        listView.resetTabSelection();
        listView.thirdTab.setSelected(true);
        if (listView.viewPager != null) {
            listView.viewPager.setCurrentItem(2);
        }
    }
}
