/*
 * Handles the rotate button. It moves the selected gradient's orientation one step around a fixed
 * cycle of eight GradientDrawable orientations, then reports that gradient to the bar's listener.
 * The gradient is looked up by the bar's selectedIndex in the bar's GradientProvider, whose list
 * also backs the adapter, so the adapter's item changes too.
 */
package prinetro.photogrid.photocollage.libcollage.widget.gradient;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollage.resource.background.GradientBackground;

class OrientationClickListener implements View.OnClickListener //rotate button click listener
{
  final GradientBarView owner;

  OrientationClickListener(GradientBarView owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view)
  {
    if (null == owner.gradientSource)
    {
      // A provider created here holds new gradient objects, separate from the ones the adapter
      // shows.
      owner.gradientSource = new GradientProvider(owner.context);
    }
    BMWBRes gradient = this.owner.gradientSource.getRes(owner.selectedIndex);
    if (null == gradient)
    {
      return;
    }
    GradientBackground gBg = (GradientBackground) gradient;
    // The cycle is TR_BL, TOP_BOTTOM, TL_BR, LEFT_RIGHT, BL_TR, BOTTOM_TOP, BR_TL, RIGHT_LEFT,
    // then back to TR_BL. For example, LEFT_RIGHT becomes BL_TR, and eight presses return to the
    // start.
    GradientDrawable.Orientation orientation = gBg.getOrientation();
    // step to the next of the eight orientations
    if (orientation == GradientDrawable.Orientation.TR_BL)
    {// 0-> 1
      orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    }
    else if (orientation == GradientDrawable.Orientation.TOP_BOTTOM) // 1->2
    {
      orientation = GradientDrawable.Orientation.TL_BR;
    }
    else if (orientation == GradientDrawable.Orientation.TL_BR) // 2->3
    {
      orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    }
    else if (orientation == GradientDrawable.Orientation.LEFT_RIGHT) // 3->4
    {
      orientation = GradientDrawable.Orientation.BL_TR;
    }
    else if (orientation == GradientDrawable.Orientation.BL_TR) // 4->5
    {
      orientation = GradientDrawable.Orientation.BOTTOM_TOP;
    }
    else if (orientation == GradientDrawable.Orientation.BOTTOM_TOP) // 5 -> 6
    {
      orientation = GradientDrawable.Orientation.BR_TL;
    }
    else if (orientation == GradientDrawable.Orientation.BR_TL) // 6-> 7
    {
      orientation = GradientDrawable.Orientation.RIGHT_LEFT;
    }
    else if (orientation == GradientDrawable.Orientation.RIGHT_LEFT) // 7->0
    {
      orientation = GradientDrawable.Orientation.TR_BL;
    }
    // The new orientation is stored before the listener is called, so onOrientationChanged reads
    // the updated value.
    gBg.setOrientation(orientation);
    if (null != owner.listener){
      owner.listener.onOrientationChanged(gradient);
    }
  }
}
