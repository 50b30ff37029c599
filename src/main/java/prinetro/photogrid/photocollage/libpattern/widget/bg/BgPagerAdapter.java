/*
 * Fragment pager for the background pages of one type. Page count and titles come from a
 * BgPageProvider created lazily on first use, while getItem builds a new BgListFragment for each
 * position and hands it the page index, the type and the current item-click listener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.bg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinetro.photogrid.photocollage.action.ActionHandler;
import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;

public class BgPagerAdapter extends FragmentStatePagerAdapter implements PhotoEditCallback, ActionHandler {
    BgListFragment.OnResItemClickListener listener;
    protected int type = 0;
    protected Context context;
    /**
     * Holds only the fragment most recently built by getItem, so releaseFragment frees just that
     * one, not every page.
     */
    BgListFragment fragment;
    BgPageProvider colorProvider;


    public BgPagerAdapter(FragmentManager fm, Context ctx, int type) {
        super(fm);
        context = ctx;
        this.type = type;
    }


    /**
     * Only fragments built after this call receive the listener; fragments already created keep
     * the one they were given.
     */
    public void setItemClickListener(BgListFragment.OnResItemClickListener l) {
        listener = l;
    }

    public void releaseFragment() {
        if (fragment != null) {
            fragment.releaseResources();
        }
    }

    @Override
    public int getCount() {
        if (colorProvider == null) {
            colorProvider = new BgPageProvider(context, type);
        }
        return colorProvider.getPageCount();
    }

    @Override
    public Fragment getItem(int pos) {
        if (colorProvider == null) {
            colorProvider = new BgPageProvider(context, type);
        }
        fragment = new BgListFragment();
        fragment.setPageData(pos, type);
        fragment.setOnResItemClickListener(listener);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (colorProvider == null) {
            colorProvider = new BgPageProvider(context, type);
        }
        return colorProvider.getPageTitle(position);
    }
}
