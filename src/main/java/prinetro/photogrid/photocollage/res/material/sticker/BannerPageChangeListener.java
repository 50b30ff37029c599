/*
 * Keeps the banner's page indicator in step with the pager by moving its highlight to each newly
 * selected page; scroll progress and scroll state changes are ignored.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final StickerMaterialFragment.StickerListAdapter.BannerViewHolder holder;
  
  BannerPageChangeListener(StickerMaterialFragment.StickerListAdapter.BannerViewHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    holder.indicator.setSelected(position);
  }
}
