/*
 * Handles a click on a preset item. A position of -1 (NO_POSITION) or one outside the list is
 * ignored. Otherwise the adapter's listener is told, the selection is stored and all items are
 * redrawn so the highlight moves.
 */
package prinetro.photogrid.photocollage.square.curve;

import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

class ItemClickListener
  implements View.OnClickListener
{
  final ResourceAdapter.ViewHolder holder;
  final ResourceAdapter adapter;
  
  ItemClickListener(ResourceAdapter.ViewHolder viewHolder, ResourceAdapter resourceAdapter)
  {
    holder = viewHolder;
    adapter = resourceAdapter;
  }
  
  @Override
  public void onClick(View view)
  {
    int i = holder.getAdapterPosition();
    if ((i >= 0) && (i < holder.adapter.resList.size()))
    {
      if (holder.adapter.listener != null) {
        holder.adapter.listener.onItemSelected(i, (BMWBRes)holder.adapter.resList.get(i));
      }
      holder.adapter.selectedPosition = i;
      holder.adapter.notifyDataSetChanged();
    }
  }
}
