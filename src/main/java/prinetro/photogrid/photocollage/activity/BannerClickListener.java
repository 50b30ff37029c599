/*
 * Turns a banner tap at a given index into the HomeBannerItem at that position in the held list
 * and passes it to the home activity. The list must hold a HomeBannerItem at every index the
 * banner reports.
 */
package prinetro.photogrid.photocollage.activity;

import prinetro.photogrid.photocollage.view.banner.BannerLayout;
import prinetro.photogrid.photocollage.view.banner.HomeBannerItem;

import java.util.ArrayList;

class BannerClickListener implements BannerLayout.BannerItemClickCallback {
  final ArrayList items;
  final PCPHomeActivity activity;

  BannerClickListener(PCPHomeActivity activityParam, ArrayList itemsParam) {
    activity = activityParam;
    items = itemsParam;
  }

  @Override
  public void onItemClick(int index) {
    activity.handleBannerItem((HomeBannerItem) this.items.get(index));
  }
}
