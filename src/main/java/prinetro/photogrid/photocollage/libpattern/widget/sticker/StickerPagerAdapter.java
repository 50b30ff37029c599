/*
 * Creates one StickerGridFragment per page for the single sticker group given as category. The
 * page count comes from StickerSource.getGroupCount, which reads the group's page count from
 * StickerGroupSource. Each fragment gets its page position, the group and the current selection
 * listener. Whichever method runs first creates the StickerSource.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import prinetro.photogrid.photocollage.editor.callback.PhotoEditCallback;

/**
 * 贴纸列表Pager；
 * 通过源{@link StickerSource} 产生对应的pager 内容
 */
public class StickerPagerAdapter extends FragmentStatePagerAdapter implements PhotoEditCallback {

    protected Context context;

    StickerSource provider;

    /**
     * Only the most recently created fragment is kept, so clearItems frees that page's bitmaps
     * alone.
     */
    StickerGridFragment fragment;

    StickerGridFragment.OnStickerSelectedListener listener;

    protected int category = 0;

    public StickerPagerAdapter(FragmentManager fm, Context context, int category) {
        super(fm);
        this.context = context;
        this.category = category;
    }

    /**
     * Needs to be set before pages are created, since getItem hands each new fragment the listener
     * it holds at that moment.
     */
    public void setListener(StickerGridFragment.OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        if (fragment != null) {
            fragment.clearItems();
        }
    }

    @Override
    public int getCount() {
        if (provider == null) {
            provider = new StickerSource(context, category);
        }
        return provider.getGroupCount();
    }

    @Override
    public Fragment getItem(int position) {

        if (provider == null) {
            provider = new StickerSource(context, category);
        }

        fragment = new StickerGridFragment();
        fragment.setCategory(position, category);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (provider == null) {
            provider = new StickerSource(context, category);
        }

        // StickerSource always returns an empty title.
        return provider.getPageTitle(position);
    }

}
