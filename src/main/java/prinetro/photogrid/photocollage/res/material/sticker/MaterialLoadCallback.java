/*
 * Receives the result of a sticker load for the material list. A failure or an empty list reveals
 * the view with id fr; otherwise the items go through the recent-use history and then into the
 * adapter.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.view.View;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.sticker2.MaterialItem;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerStoreHistory;

import java.util.List;

class MaterialLoadCallback
  implements StickerConfigCache.StickerLoadCallback
{
  final MaterialListFragment fragment;
  final View view;
  final MaterialListFragment.MaterialAdapter adapter;
  
  MaterialLoadCallback(MaterialListFragment fragment, View view, MaterialListFragment.MaterialAdapter adapter)
  {
    this.fragment = fragment;
    this.view = view;
    this.adapter = adapter;
  }
  
  @Override
  public void error()
  {
    view.findViewById(R.id.fr).setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onLoaded(List<MaterialItem> items)
  {
    // Null and empty lists are handled the same way as an error.
    if ((items == null) || (items.size() == 0))
    {
      view.findViewById(R.id.fr).setVisibility(View.VISIBLE);
      return;
    }
    // The list is passed to sortByRecent before addItems, so any reordering done there reaches the
    // adapter.
    StickerStoreHistory.getInstance().sortByRecent(fragment.getContext(), items);
    adapter.addItems(items);
  }
}
