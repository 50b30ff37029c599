package prinetro.photogrid.photocollage.insta.instatextview.labelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

/**
 * Pages of the ready labels, two a page, each shown as it will look. A click on one hands a new
 * drawer of that label to the list view for editing.
 */
public class LabelPagerAdapter extends PagerAdapter {
    private static final int LABELS_PER_PAGE = 2;
    private final BMListLabelView listLabelView;
    private final LabelTextConfig config;

    public LabelPagerAdapter(BMListLabelView listLabelView) {
        this.listLabelView = listLabelView;
        this.config = new LabelTextConfig(listLabelView.getContext());
        config.loadBitmaps();
    }

    @Override
    public int getCount() {
        return (config.providers.size() + LABELS_PER_PAGE - 1) / LABELS_PER_PAGE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        LinearLayout page = new LinearLayout(context);
        int end = Math.min(config.providers.size(), (position + 1) * LABELS_PER_PAGE);
        for (int i = position * LABELS_PER_PAGE; i < end; i++) {
            final LabelTextConfig.DrawerProvider provider = config.providers.get(i);
            final BMTextDrawer preview = provider.createDrawer();
            View item = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    int pad = getWidth() / 10;
                    preview.drawInRect(canvas, new Rect(pad, pad, getWidth() - pad, getHeight() - pad));
                }
            };
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listLabelView.editText(provider.createDrawer());
                }
            });
            page.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are built again on a change, so that they pick up newly loaded fonts. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void onViewShown() {
        notifyDataSetChanged();
    }

    /** The pages hold no bitmaps of their own: they draw their labels when shown. */
    public void onViewHidden() {
    }
}
