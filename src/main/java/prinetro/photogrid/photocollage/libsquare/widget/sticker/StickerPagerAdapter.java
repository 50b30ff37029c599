/*
 * Pages through one sticker group's grid fragments. The page count is the group's entry count
 * taken from the catalog, and each page is a new StickerGridFragment that carries its position,
 * the group type and the current select listener. The catalog is created lazily in each method,
 * because the pager may call them in any order.
 */
package prinetro.photogrid.photocollage.libsquare.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {

    protected Context context;
    protected int type = 0;

    StickerCatalog catalog;
    /**
     * Holds only the fragment most recently returned by getItem, so releaseFragment frees that
     * fragment's bitmaps and no others.
     */
    StickerGridFragment currentFragment;
    StickerGridFragment.OnStickerSelectedListener selectListener;

    public StickerPagerAdapter(FragmentManager fm, Context ctx, int type) {
        super(fm);
        context = ctx;
        this.type = type;
    }

    public void setSelectListener(StickerGridFragment.OnStickerSelectedListener listener) {
        selectListener = listener;
    }

    public void releaseFragment() {
        if (currentFragment != null) {
            currentFragment.releaseAdapter();
        }
    }

    @Override
    public int getCount() {
        if (catalog == null) {
            catalog = new StickerCatalog(context, type);
        }
        return catalog.getPageCount();
    }

    @Override
    public Fragment getItem(int position) {
        if (catalog == null) {
            catalog = new StickerCatalog(context, type);
        }
        currentFragment = new StickerGridFragment();
        currentFragment.setCategory(position, type);
        currentFragment.setListener(selectListener);
        return currentFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (catalog == null) {
            catalog = new StickerCatalog(context, type);
        }
        return catalog.getPageTitle(position);
    }
}
