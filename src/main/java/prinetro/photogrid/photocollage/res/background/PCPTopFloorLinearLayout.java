/*
 * A LinearLayout that takes every touch event reaching its own onTouchEvent, so those events don't
 * fall through to views beneath it.
 */
package prinetro.photogrid.photocollage.res.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.callback.StickerSelectionListener;

public class PCPTopFloorLinearLayout
  extends LinearLayout
  implements StickerSelectionListener
{
  public PCPTopFloorLinearLayout(Context context)
  {
    super(context);
  }
  
  public PCPTopFloorLinearLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public PCPTopFloorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init();
  }
  
  public void init() {}
  
  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    // Returning true claims the gesture, whatever kind of event it is.
    return true;
  }
}
