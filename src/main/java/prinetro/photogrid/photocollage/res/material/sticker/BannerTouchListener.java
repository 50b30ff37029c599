/*
 * Starts a drag of the item through the fragment's startDrag as soon as its view is touched;
 * returning true consumes the touch, so no click or scroll follows from it.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener
  implements View.OnTouchListener
{
  final MaterialListFragment.MaterialAdapter.MaterialViewHolder holder;
  final MaterialListFragment.MaterialAdapter adapter;
  
  BannerTouchListener(MaterialListFragment.MaterialAdapter.MaterialViewHolder holder, MaterialListFragment.MaterialAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent)
  {
    holder.adapter.fragment.startDrag(holder);
    return true;
  }
}
