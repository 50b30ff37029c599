/*
 * Shrinks banner pages as they slide away from the center and pulls them inward, so the neighbors
 * show beside the current page.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.support.v4.view.ViewPager;
import android.view.View;

class BannerPageTransformer
  implements ViewPager.PageTransformer
{
  final StickerMaterialFragment.StickerListAdapter.BannerViewHolder holder;
  
  BannerPageTransformer(StickerMaterialFragment.StickerListAdapter.BannerViewHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void transformPage(View page, float position)
  {
    int scaleX = page.getWidth();
    int scaleY = page.getHeight();
    if ((position >= -1.0F) && (position <= 1.0F))
    {
      // Scale falls with distance from the center but never goes below 0.85: at position 0.1 it is
      // 0.9, and at 0.5 or beyond it is 0.85.
      float scale = Math.max(0.85F, 1.0F - Math.abs(position));
      float verticalMargin = scaleY * (1.0F - scale) / 2.0F;
      float horizontalMargin = scaleX * (1.0F - scale) / 2.0F;
      // Example: a 1000 by 567 page at position 0.5 has scale 0.85, horizontal margin 75 and
      // vertical margin about 42.5, so it shifts by -75 + 21.3, about -53.7.
      if (position < 0.0F) {
        page.setTranslationX(horizontalMargin - verticalMargin / 2.0F);
      } else {
        page.setTranslationX(-horizontalMargin + verticalMargin / 2.0F);
      }
      page.setScaleX(scale);
      page.setScaleY(scale);
      // The fraction is multiplied by zero, so alpha is 1 for every page in range; pages more than
      // one page away get alpha 0 below.
      page.setAlpha((scale - 0.85F) / 0.14999998F * 0.0F + 1.0F);
      return;
    }
    page.setAlpha(0.0F);
  }
}
