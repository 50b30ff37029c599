/*
 * Opens the detail screen for the sticker group shown in a clicked grid cell. The cell's adapter
 * position is turned into a category and an index inside it, using the same offsets as
 * onBindViewHolder. Clicks on headers, on the banner or on positions past a category's list do
 * nothing. Pick mode decides between a launch for a result and a plain launch.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.content.Intent;
import android.view.View;

import prinetro.photogrid.photocollage.res.material.bean.PCPStickerGroup;
import prinetro.photogrid.photocollage.res.material.ui.MaterialLibraryActivity;
import prinetro.photogrid.photocollage.res.material.ui.StickerMaterialDetail;

import java.util.List;

class StickerItemClickListener
  implements View.OnClickListener
{
  final StickerMaterialFragment.StickerListAdapter.StickerViewHolder holder;
  final StickerMaterialFragment.StickerListAdapter adapter;
  
  StickerItemClickListener(StickerMaterialFragment.StickerListAdapter.StickerViewHolder holder, StickerMaterialFragment.StickerListAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    // Read at click time, so the position follows the current layout rather than the one at
    // creation.
    int position = holder.getAdapterPosition();
    int i = holder.adapter.categoryIndexAt(position);
    if (i == -1) {
      return;
    }
    // Example: with category headers at 1 and 5, a click at position 3 gives category 0 and index
    // 3 - 1 - 1 = 1.
    int index = position - holder.adapter.fragment.categoryOffsets[i] - 1;
    List<PCPStickerGroup> stickers = (List)holder.adapter.fragment.stickersByCategory.get(holder.adapter.fragment.categoryByPosition.get(Integer.valueOf(holder.adapter.fragment.categoryOffsets[i])));
    Intent intent = new Intent(holder.adapter.fragment.getActivity(), StickerMaterialDetail.class);
    if ((index < 0) || (index >= stickers.size())) {
      return;
    }
    intent.putExtra("sticker", (PCPStickerGroup)stickers.get(index));
    intent.putExtra("from", "sticker");
    if (holder.adapter.fragment.pickMode)
    {
      intent.putExtra(MaterialLibraryActivity.EXTRA_FOR_RESULT, true);
      holder.adapter.fragment.startActivityForResult(intent, 1639);
      return;
    }
    holder.adapter.fragment.startActivity(intent);
  }
}
