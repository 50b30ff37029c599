/*
 * Supplies one BackgroundFragment per pager page, all of one kind, with the page count taken from
 * the group count for that kind. Each fragment gets its position as its page number, plus the
 * shared selection listener. The fragment built last is kept so releaseFragment can free its
 * bitmaps.
 */
package prinetro.photogrid.photocollage.libcollage.resource.background;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BackgroundPagerAdapter extends FragmentStatePagerAdapter {

    BackgroundProvider provider;
    BackgroundFragment.OnBackgroundSelectedListener listener;

    protected Context context;

    public void setOnBackgroundSelectedListener(BackgroundFragment.OnBackgroundSelectedListener l) {
        listener = l;
    }

    protected int kind = 0;

    public BackgroundPagerAdapter(FragmentManager fm, Context context, int kind) {
        super(fm);
        this.context = context;
        this.kind = kind;
    }

    /**
     * Whichever fragment getItem built last. The pager can build neighbouring pages ahead of time,
     * so this need not be the page on screen.
     */
    BackgroundFragment currentFragment;

    public void releaseFragment() {
        if (currentFragment != null)
            currentFragment.releaseAdapter();
    }

    @Override
    public int getCount() {
        // The provider is created lazily in each of the three methods, because any of them may be
        // called first.
        if (provider == null)
            provider = new BackgroundProvider(context, kind);
        return provider.getCount();
    }

    @Override
    public Fragment getItem(int position) {
        if (provider == null)
            provider = new BackgroundProvider(context, kind);
        currentFragment = new BackgroundFragment();
        currentFragment.setPageAndType(position, kind);
        currentFragment.setOnBackgroundSelectedListener(listener);
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (provider == null)
            provider = new BackgroundProvider(context, kind);
        return provider.getTitle(position);
    }
}
