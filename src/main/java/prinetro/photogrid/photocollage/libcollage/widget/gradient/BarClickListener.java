/*
 * Forwards clicks to onApply on the owning bar's listener, and does nothing while no listener is
 * set.
 */
package prinetro.photogrid.photocollage.libcollage.widget.gradient;

import android.view.View;

class BarClickListener implements View.OnClickListener // apply button click listener
{
  final GradientBarView owner;

  BarClickListener(GradientBarView owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    if (null != owner.listener){
      owner.listener.onApply();
    }
  }
}
