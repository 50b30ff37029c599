/*
 * Builds the editor's bottom strip of tool items inside a horizontal LinearLayout and sizes the
 * items from the screen width. Each item gets its own click-listener object that holds this bar.
 * initViews gives every item the same width and sets the strip's minimum width. setUnShowItems
 * later recomputes that minimum width from how many items remain, and takes the snap item out of
 * the strip when it is listed. clearSelection resets icon selection states and item backgrounds.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

import java.util.List;

public class ViewTemplateBottomBar extends LinearLayout {
    private View adjustItem;
    private ImageView adjustIcon;
    private View backgroundItem;
    private ImageView backgroundIcon;
    private View commonItem;
    private ImageView commonIcon;
    private View filterItem;
    private ImageView filterIcon;
    private View frameItem;
    private ImageView frameIcon;
    private View labelItem;
    private ImageView labelIcon;
    private View snapItem;
    private View templateItem;
    private ImageView templateIcon;
    private ImageView stickerIcon;
    /**
     * Package-private, so classes in this package can read it; it stays null until
     * setOnTemplateBottomBarItemClickListener is called.
     */
    OnTemplateBottomBarItemClickListener itemClickListener;

    public interface OnTemplateBottomBarItemClickListener {
        void onItemSelected(TemplateBottomItem templateBottomItem);
    }

    /**
     * Nine values; setUnShowItems uses values().length as its total item count.
     */
    public static enum TemplateBottomItem {
        Template, Adjust, Filter, Background, label, Frame, Sticker, Common, Snap
    }

    public ViewTemplateBottomBar(Context context) {
        super(context);
        initViews();
    }

    public ViewTemplateBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * If the screen is wider in dp than horCount items of 56dp, the strip's minimum width becomes
     * the full screen width in pixels; otherwise it becomes horCount * 56dp converted to pixels.
     * Example: horCount 7 gives 392dp, which is used on a 360dp screen, while a 411dp screen gets
     * its full pixel width.
     */
    private void layoutBarWidth(int horCount) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.c1);
        int temp = DisplayUtil.screenWidthDp(getContext());
        // each item takes 56dp
        int i = horCount * 56;
        linearLayout.setMinimumWidth(temp > i ? DisplayUtil.screenWidthPx(getContext())
                : DisplayUtil.dip2px(getContext(), i));
    }

    /**
     * Called from both constructors; the inflated layout is attached to this view, so the lookups
     * below resolve immediately.
     */
    protected void initViews() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.e7, this, true);
        this.templateItem = findViewById(R.id.rp);
        this.templateItem.setOnClickListener(new BottomTemplateClickListener(this));
        this.adjustItem = findViewById(R.id.qb);
        this.adjustItem.setOnClickListener(new BottomAdjustClickListener(this));
        this.filterItem = findViewById(R.id.qf);
        this.filterItem.setOnClickListener(new BottomBackgroundClickListener(this));
        this.backgroundItem = findViewById(R.id.qx);
        this.backgroundItem.setOnClickListener(new BottomFilterClickListener(this));
        this.labelItem = findViewById(R.id.r2);
        this.labelItem.setOnClickListener(new BottomLabelClickListener(this));
        this.commonItem = findViewById(R.id.qr);
        this.commonItem.setOnClickListener(new BottomCommonClickListener(this));
        this.frameItem = findViewById(R.id.rm);
        this.frameItem.setOnClickListener(new BottomStickerClickListener(this));
        findViewById(R.id.qy).setOnClickListener(new BottomFrameClickListener(this));
        this.snapItem = findViewById(R.id.rj);
        this.snapItem.setOnClickListener(new BottomSnapClickListener(this));
        this.adjustIcon = (ImageView) findViewById(R.id.m5);
        this.templateIcon = (ImageView) findViewById(R.id.kr);
        this.filterIcon = (ImageView) findViewById(R.id.ko);
        this.backgroundIcon = (ImageView) findViewById(R.id.lu);
        this.frameIcon = (ImageView) findViewById(R.id.kv);
        this.stickerIcon = (ImageView) findViewById(R.id.l7);
        this.commonIcon = (ImageView) findViewById(R.id.lr);
        this.labelIcon = (ImageView) findViewById(R.id.l2);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.c1);
        // Example: a 360dp-wide screen gives 360 / 5.5 = 65.45, truncated to 65dp per item, and a
        // strip minimum of 6 * 65 = 390dp, so about five and a half items span the screen.
        int i = (int) (((float) DisplayUtil.screenWidthDp(getContext())) / 5.5f);
        linearLayout.setMinimumWidth(DisplayUtil.dip2px(getContext(), i * 6));
        this.templateItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        this.filterItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        this.backgroundItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        this.adjustItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        this.labelItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        this.frameItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        this.commonItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        // 0 is View.VISIBLE; the snap item only gets the shared width while it is visible.
        if (this.snapItem.getVisibility() == 0) {
            this.snapItem.getLayoutParams().width = DisplayUtil.dip2px(getContext(), (float) i);
        }
    }

    public void clearSelection() {
        this.frameIcon.setSelected(false);
        this.adjustIcon.setSelected(false);
        this.filterIcon.setSelected(false);
        this.templateIcon.setSelected(false);
        this.stickerIcon.setSelected(false);
        this.backgroundIcon.setSelected(false);
        this.labelIcon.setSelected(false);
        this.commonIcon.setSelected(false);
        this.templateItem.setBackgroundResource(R.drawable.o_);
        this.adjustItem.setBackgroundResource(R.drawable.o_);
        this.filterItem.setBackgroundResource(R.drawable.o_);
        this.labelItem.setBackgroundResource(R.drawable.o_);
        this.frameItem.setBackgroundResource(R.drawable.o_);
        this.commonItem.setBackgroundResource(R.drawable.o_);
        this.snapItem.setBackgroundResource(R.drawable.o_);
    }

    public void setInSelectorStat(TemplateBottomItem templateBottomItem, boolean show) {
    }

    public void setOnTemplateBottomBarItemClickListener(OnTemplateBottomBarItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The count subtracts the listed items and one more from the nine enum values. An empty list
     * gives 8 (448dp), and a list holding only Snap gives 7 (392dp). The width is set before any
     * view is removed. Of the listed entries, only Snap causes a view to be removed; the others
     * only lower the count.
     */
    public void setUnShowItems(List<TemplateBottomItem> items) {
        layoutBarWidth((TemplateBottomItem.values().length - items.size()) - 1);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == TemplateBottomItem.Snap) {
                ((LinearLayout) findViewById(R.id.c1)).removeView(findViewById(R.id.rj));
            }
        }
    }
}
