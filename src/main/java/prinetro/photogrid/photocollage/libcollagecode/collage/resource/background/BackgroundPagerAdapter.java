/*
 * Feeds one group's background pages to a ViewPager as BackgroundFragment instances. Page count
 * and titles come from a BackgroundPageSource for the same mode, which is created lazily by
 * whichever of getCount, getItem or getPageTitle runs first. Each new fragment receives its page
 * index, the mode and the listener set at that moment.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * This is the pager of background resources for the background tabs
 * 
 */
public class BackgroundPagerAdapter extends FragmentStatePagerAdapter {
	  /**
	   * Only the most recently created fragment is kept, so releaseFragment releases that one
	   * alone.
	   */
	  BackgroundFragment fragment;
      protected int mode = 0;
      protected Context context;
      BackgroundPageSource pageSource;
    BackgroundFragment.OnResourceClickListener listener;
    public BackgroundPagerAdapter(FragmentManager fm, Context context, int mode) {
        super(fm);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Fragments created before this call keep the listener they were given.
     */
    public void setListener(BackgroundFragment.OnResourceClickListener listener) {
        this.listener = listener;
    }

    public void releaseFragment() {
        if (fragment != null) {
            fragment.release();
        }
    }
    @Override
    public int getCount() {
        if (pageSource == null) {
            pageSource = new BackgroundPageSource(context, mode);
        }
        return pageSource.getPageCount();
    }
	 @Override
	 public Fragment getItem(int pos) {
        if (pageSource == null) {
            pageSource = new BackgroundPageSource(context, mode);
        }
		// A new fragment is built on every call and replaces the reference kept for
		// releaseFragment.
		fragment = new BackgroundFragment();
        ((BackgroundFragment)fragment).init(pos, mode);
		((BackgroundFragment)fragment).setListener(listener);
		return fragment;
	}

    @Override
    public CharSequence getPageTitle(int position){
        if (pageSource == null) {
            pageSource = new BackgroundPageSource(context, mode);
        }
        return pageSource.getPageTitle(position);
    }

}
