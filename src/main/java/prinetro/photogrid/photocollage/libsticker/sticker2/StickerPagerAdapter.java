/*
 * Builds one four-column GridView page for each group that StickerLibrary holds. Each grid is
 * filled by a StickerGridAdapter2 over its group and tagged with the mode StickerModeManager gives
 * for the group's name. All pages share one item-click listener, which can tell pages apart by the
 * tag of the grid passed to onItemClick. The listener is copied into each grid when that page is
 * made, so it has to be set before the pages are built.
 */
package prinetro.photogrid.photocollage.libsticker.sticker2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerGridAdapter2;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerItem;
import prinetro.photogrid.photocollage.libsticker.version.sticker2.StickerModeManager;

/**
 * One page per sticker group of the library: a grid of the group's stickers, tagged with the
 * group's mode for the click listener.
 */
class StickerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final StickerLibrary library;
    private AdapterView.OnItemClickListener listener;

    StickerPagerAdapter(Context context) {
        this.context = context;
        // The library is taken from StickerLibrary.getInstance once and then used for both the
        // page count and each page's group.
        this.library = StickerLibrary.getInstance(context);
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return library.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StickerItem group = library.getRes(position);
        GridView grid = new GridView(context);
        grid.setNumColumns(4);
        // The tag holds the group's mode, so that the shared click listener can find the mode from
        // the grid that was clicked.
        grid.setTag(StickerModeManager.getMode(group.getName()));
        grid.setAdapter(new StickerGridAdapter2(context, group.getName(), group));
        grid.setOnItemClickListener(listener);
        container.addView(grid);
        // The grid itself is the page object; isViewFromObject and destroyItem rely on that.
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
