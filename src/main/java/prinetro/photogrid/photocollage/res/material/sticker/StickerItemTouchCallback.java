/*
 * ItemTouchHelper rules for reordering the material list by drag. Each move is reported to the
 * adapter and applied to its items at once, and returning true accepts it.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class StickerItemTouchCallback
  extends ItemTouchHelper.Callback
{
  final MaterialListFragment fragment;
  final MaterialListFragment.MaterialAdapter adapter;
  
  StickerItemTouchCallback(MaterialListFragment fragment, MaterialListFragment.MaterialAdapter adapter)
  {
    this.fragment = fragment;
    this.adapter = adapter;
  }
  
  /**
   * Nothing to do here because the flags below give no swipe directions.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {}
  
  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target)
  {
    adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    adapter.swapItems(source.getAdapterPosition(), target.getAdapterPosition());
    return true;
  }
  
  // Drag up and down only, no swipe.
  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
  {
    // 3 is ItemTouchHelper.UP plus ItemTouchHelper.DOWN.
    return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
  }
}
