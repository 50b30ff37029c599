/*
 * Supplies the banner pager's pages from the fragment's bannerGroups list, reached through the
 * view holder and its adapter. Each page is inflated fresh, shows its group's banner image and is
 * added to the container. The page view is also returned as its own key, which isViewFromObject
 * checks by identity and destroyItem removes.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.view.widget.MaterialItemImageView;

class BannerPagerAdapter
  extends PagerAdapter
{
  final StickerMaterialFragment.StickerListAdapter.BannerViewHolder holder;
  
  BannerPagerAdapter(StickerMaterialFragment.StickerListAdapter.BannerViewHolder holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    if ((object instanceof View)) {
      container.removeView((View)object);
    }
  }
  
  @Override
  public int getCount()
  {
    // Read on each call, so the count follows the list after notifyDataSetChanged.
    return holder.adapter.fragment.bannerGroups.size();
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    View view = View.inflate(holder.adapter.fragment.getContext(), R.layout.h8, null);
    MaterialItemImageView imageView = (MaterialItemImageView)view.findViewById(R.id.sf);
    imageView.setImageBitmapFromUrl(((PCPStickerGroup)holder.adapter.fragment.bannerGroups.get(position)).getBanner());
    container.addView(view);
    // The click listener keeps this page's position and uses it to look up the group when the page
    // is tapped.
    imageView.setOnClickListener(new StickerClickListener(this, position));
    return view;
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
