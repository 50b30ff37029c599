/*
 * Forwards a click to the owning selector's OnFilterAllStyleListener through onFilterAllClicked,
 * and ignores it when no listener is set.
 */
package prinetro.photogrid.photocollage.libfreecollage.filter;

import android.view.View;

class FilterAllClickListener implements android.view.View.OnClickListener {

    final PCPViewSelectorFilterAll owner;

    FilterAllClickListener(PCPViewSelectorFilterAll pcpViewSelectorFilterAll) {
        owner = pcpViewSelectorFilterAll;
    }

    @Override
    public void onClick(View view) {
        if(owner.listener != null) {
            owner.listener.onFilterAllClicked();
        }
    }
}
