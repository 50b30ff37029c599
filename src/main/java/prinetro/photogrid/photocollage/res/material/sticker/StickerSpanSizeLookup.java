/*
 * Tells the grid how many of its two spans each position takes, using the fragment's header
 * offsets.
 */
package prinetro.photogrid.photocollage.res.material.sticker;

import android.support.v7.widget.GridLayoutManager;

class StickerSpanSizeLookup
  extends GridLayoutManager.SpanSizeLookup
{
  final StickerMaterialFragment fragment;
  
  StickerSpanSizeLookup(StickerMaterialFragment fragment)
  {
    this.fragment = fragment;
  }
  
  // The banner and the category headers take the full row.
  @Override
  public int getSpanSize(int position)
  {
    if (position == 0) {
      return 2;
    }
    for (int childPos : fragment.categoryOffsets)
    {
      if (position == childPos) {
        return 2;
      }
    }
    // Sticker cells take one span, so two fit on each row.
    return 1;
  }
}
