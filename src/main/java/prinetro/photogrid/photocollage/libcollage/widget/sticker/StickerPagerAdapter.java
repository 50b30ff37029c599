/*
 * Feeds a ViewPager one StickerFragment per page of a sticker group, with the page count taken
 * from StickerGroupSource. The listener is copied into each fragment when it is made, so set it
 * before the pager asks for pages.
 */
package prinetro.photogrid.photocollage.libcollage.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.sticker.StickerFragment;

/**
 * The sticker pages of one sticker group, ten stickers a page.
 */
public class StickerPagerAdapter extends FragmentStatePagerAdapter {
    private final int group;
    private StickerFragment.OnStickerSelectListener listener;
    /**
     * Only the fragment made last is kept, so release frees that page alone.
     */
    private StickerFragment currentFragment;

    public StickerPagerAdapter(FragmentManager fm, Context context, int group) {
        super(fm);
        this.group = group;
    }

    public void setOnResourceSelectedListener(StickerFragment.OnStickerSelectListener listener) {
        this.listener = listener;
    }

    /** Frees the stickers of the page made last. */
    public void release() {
        if (currentFragment != null) {
            currentFragment.releaseAdapter();
        }
    }

    @Override
    public int getCount() {
        return StickerGroupSource.getGroupCount(group);
    }

    @Override
    public Fragment getItem(int position) {
        currentFragment = new StickerFragment();
        // The page index and 10 are passed to the fragment as its range.
        currentFragment.setPageRange(position, 10);
        currentFragment.setStickerSelectListener(listener);
        return currentFragment;
    }
}
