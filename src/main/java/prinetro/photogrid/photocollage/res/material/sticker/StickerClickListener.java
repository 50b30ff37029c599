/*
 * Opens the detail screen for the banner group at the stored position when a banner page is
 * tapped. The group goes in as the sticker extra and from is set to sticker. In pick mode the
 * screen is started for a result with the for-result flag; otherwise it is started normally.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.content.Intent;
import android.view.View;

import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.res.material.ui.StickerMaterialDetail;

class StickerClickListener
  implements View.OnClickListener
{
  final BannerPagerAdapter owner;
  final int position;
  
  StickerClickListener(BannerPagerAdapter owner, int newPosition)
  {
    this.owner = owner;
    this.position = newPosition;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(owner.holder.adapter.fragment.getActivity(), StickerMaterialDetail.class);
    // The position is fixed when the page is built, while bannerGroups is read at click time.
    intent.putExtra("sticker", (PCPStickerGroup)owner.holder.adapter.fragment.bannerGroups.get(position));
    intent.putExtra("from", "sticker");
    if (owner.holder.adapter.fragment.pickMode)
    {
      intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
      owner.holder.adapter.fragment.startActivityForResult(intent, 1639);
      return;
    }
    owner.holder.adapter.fragment.startActivity(intent);
  }
}
