/*
 * Supplies the pages of the background pager. The page count and titles come from a
 * StickerTitleProvider built for the adapter's mode. Each requested page is a new StickerFragment
 * that is told its position and mode and given the selection listener. The listener must be set
 * before pages are created, because it is copied into each fragment only at creation.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BgPagerAdapter
  extends FragmentStatePagerAdapter
{
  protected Context context;
  /**
   * Holds only the most recently created fragment; clearCurrent releases just this one and leaves
   * earlier pages untouched.
   */
  StickerFragment currentFragment;
  StickerFragment.StickerSelectListener listener;
  protected int mode = 0;
  StickerTitleProvider titleProvider;

  public BgPagerAdapter(FragmentManager paramFragmentManager, Context paramContext, int paramInt)
  {
    super(paramFragmentManager);
    this.context = paramContext;
    this.mode = paramInt;
  }

  public void setItemListener(StickerFragment.StickerSelectListener paramStickerSelectListener)
  {
    this.listener = paramStickerSelectListener;
  }

  public void clearCurrent()
  {
    if (this.currentFragment != null) {
      this.currentFragment.release();
    }
  }

  @Override
  public int getCount()
  {
    // Created on first use by any of the three methods, so it does not matter which of them the
    // pager calls first.
    if (this.titleProvider == null) {
      this.titleProvider = new StickerTitleProvider(this.context, this.mode);
    }
    return this.titleProvider.getPageCount();
  }

  @Override
  public Fragment getItem(int paramInt)
  {
    if (this.titleProvider == null) {
      this.titleProvider = new StickerTitleProvider(this.context, this.mode);
    }
    this.currentFragment = new StickerFragment();
    this.currentFragment.setPageInfo(paramInt, this.mode);
    this.currentFragment.setSelectListener(this.listener);
    return this.currentFragment;
  }

  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    if (this.titleProvider == null) {
      this.titleProvider = new StickerTitleProvider(this.context, this.mode);
    }
    return this.titleProvider.getPageTitle(paramInt);
  }
}
