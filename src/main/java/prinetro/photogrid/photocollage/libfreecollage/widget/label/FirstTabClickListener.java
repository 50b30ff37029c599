/*
 * Switches the label panel to its first page: clears all tab highlights, marks the first tab, then
 * moves the pager to page 0 when one exists.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.label;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final ISListLabelView listView;

    FirstTabClickListener(ISListLabelView text) {
        super();
        this.listView = text;
    }

    public void onClick(View v) {
        listView.resetTabSelection();
        listView.firstTab.setSelected(true);
        if (listView.viewPager != null) {
            listView.viewPager.setCurrentItem(0);
        }
    }
}
