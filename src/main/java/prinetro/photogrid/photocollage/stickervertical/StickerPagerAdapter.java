package prinetro.photogrid.photocollage.stickervertical;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;

import java.util.List;

/**
 * Every page of every group, in a row. The few page views are used in turn: page p shows in view
 * p modulo their number, filled with the stickers of p.
 */
class StickerPagerAdapter extends PagerAdapter {
    final VerStickerView stickerView;
    final List<View> pages;

    StickerPagerAdapter(VerStickerView stickerView, List<View> pages) {
        this.stickerView = stickerView;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return stickerView.stickerData.getTotalPages();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int slot = position % pages.size();
        View page = pages.get(slot);
        StickerItem group = stickerView.adapter.getItem(stickerView.adapter.pageOf(position));
        stickerView.pageAdapters.get(slot).loadPage(group, stickerView.adapter.computeOffset(group, position));
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page.setTag(position);
        container.addView(page);
        return page;
    }

    /**
     * A view already showing a newer page stays.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        if (Integer.valueOf(position).equals(page.getTag())) {
            container.removeView(page);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
