/*
 * Builds a bottom toolbar of editing items and reports which item the user taps. Each item layout
 * gets a small click handler that hands one TemplateBottomItem value to the listener field, read
 * at click time. setInSelectorStat lets the owner highlight an item through its icon's selected
 * state. The inner row's minimum width is derived from the number of enum constants, taking either
 * DisplayUtil's layout width or the items' total width.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class ViewTemplateBottomBar extends LinearLayout {

    private View adjustLayout, templateLayout, backgroundLayout,
            bmStickerLayout, frameLayout, commonLayout, labelLayout;

    private ImageView templateIcon, backgroundIcon, adjustIcon, frameIcon,
            bmStickerIcon, commonIcon, labelIcon;

    public ViewTemplateBottomBar(Context context) {
        super(context);
        initView();
    }

    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    /**
     * Called from both constructors after super, so every layout and icon field is set before the
     * bar is used. Every id must exist in the inflated layout, or the setOnClickListener calls
     * here and later setSelected calls would hit null.
     */
    protected void initView() {
    	LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.j8, this, true);

        templateLayout = findViewById(R.id.rp);
        templateLayout.setOnClickListener(new TemplateItemClickListener(this));

        adjustLayout = findViewById(R.id.qb);
        adjustLayout.setOnClickListener(new AdjustItemClickListener(this));

        backgroundLayout = findViewById(R.id.qf);
        backgroundLayout.setOnClickListener(new BackgroundItemClickListener(this));

        labelLayout = findViewById(R.id.r2);
        labelLayout.setOnClickListener(new LabelItemClickListener(this));
        
        commonLayout = findViewById(R.id.qr);
        commonLayout.setOnClickListener(new CommonItemClickListener(this));

        frameLayout = findViewById(R.id.qy);
        frameLayout.setOnClickListener(new FrameItemClickListener(this));

        bmStickerLayout = findViewById(R.id.rm);
        bmStickerLayout.setOnClickListener(new TemplateBottomBarClickListener(this));

        templateIcon = (ImageView) findViewById(R.id.m5);
        backgroundIcon = (ImageView) findViewById(R.id.kr);
        adjustIcon = (ImageView) findViewById(R.id.ko);
        frameIcon = (ImageView) findViewById(R.id.l2);
        bmStickerIcon = (ImageView) findViewById(R.id.lu);
        commonIcon = (ImageView) findViewById(R.id.kv);
        labelIcon = (ImageView) findViewById(R.id.l7);

        // Row holding the items; only its minimum width is adjusted here.
        LinearLayout layout = (LinearLayout) findViewById(R.id.c1);

        int screenWidth = DisplayUtil.getScreenWidth(getContext());

        // 56dp per item, the Filter item has no entry in the bar
        int itemTotalWidth = (TemplateBottomItem.values().length - 1) * 56;

        // With eight enum constants, itemTotalWidth is 7 * 56 = 392. A screen width above 392
        // takes the minimum from getMaxLayoutWidth; at 392 or below, 392 is converted with dpToPx.
        // Adding an enum constant raises the total by 56, so the enum and the bar layout must
        // change together.
        if (screenWidth > itemTotalWidth) {
            layout.setMinimumWidth(DisplayUtil.getMaxLayoutWidth(getContext()));
        } else {
            layout.setMinimumWidth(DisplayUtil.dpToPx(getContext(), itemTotalWidth));
        }
    }

    /**
     * Sets the matching icon's selected state to isIn, which a selector drawable on that icon can
     * react to. Filter has no icon, so passing Filter, like passing null, changes nothing. Each
     * other constant maps to exactly one icon.
     */
    public void setInSelectorStat(TemplateBottomItem item, boolean isIn) {
        if (item == TemplateBottomItem.Template) {
            if (isIn) {
                templateIcon.setSelected(true);
            } else {
                templateIcon.setSelected(false);
            }
        } else if (item == TemplateBottomItem.Adjust) {
            if (isIn) {
                adjustIcon.setSelected(true);
            } else {
                adjustIcon.setSelected(false);
            }
        } else if (item == TemplateBottomItem.Background) {
            if (isIn) {
                backgroundIcon.setSelected(true);
            } else {
                backgroundIcon.setSelected(false);
            }
        } else if(item == TemplateBottomItem.label){
            if (isIn) {
                labelIcon.setSelected(true);
            } else {
                labelIcon.setSelected(false);
            }
        }  else if (item == TemplateBottomItem.Frame) {
            if (isIn) {
                frameIcon.setSelected(true);
            } else {
                frameIcon.setSelected(false);
            }
        } else if (item == TemplateBottomItem.BMSticker) {
            if (isIn) {
                bmStickerIcon.setSelected(true);
            } else {
                bmStickerIcon.setSelected(false);
            }
        } else if (item == TemplateBottomItem.Common) {
            if (isIn) {
                commonIcon.setSelected(true);
            } else {
                commonIcon.setSelected(false);
            }
        }
    }

    /**
     * The number of constants, not their order, feeds the width calculation in initView, where
     * Filter is subtracted as the one item without a bar entry.
     */
    public enum TemplateBottomItem {
        Template, Adjust, Filter, Background, label, Frame, BMSticker, Common
    }

    public void setOnTemplateBottomBarItemClickListener(
            TemplateBottomItemListener listener) {
        this.listener = listener;
    }

    public interface TemplateBottomItemListener {
        void onItemClicked(TemplateBottomItem item);
    }

    /**
     * Package-private so the item click handlers in this package can read it on each click; while
     * it is null, taps are ignored.
     */
    TemplateBottomItemListener listener;
    private int itemCount = 7;
}
