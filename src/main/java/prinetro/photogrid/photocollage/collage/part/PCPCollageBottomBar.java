/*
 * Extends the base template bottom bar with a barrage button and a second set of references to its
 * tool icons. initViews runs the base setup, wires the barrage button to report
 * TemplateBottomItem.Barrage through the item listener, and sizes the row and barrage button to
 * the screen. setInSelectorStat sets the selected state of one item's icon, and clearSelection
 * extends the base reset to the barrage icon and button background. The host registers its
 * TemplateBottomItemListener through setOnTemplateBottomBarItemClickListener.
 */
package prinetro.photogrid.photocollage.collage.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.ViewTemplateBottomBar;
import prinetro.photogrid.photocollage.action.ActionObserver;

public class PCPCollageBottomBar extends ViewTemplateBottomBar implements ActionObserver {
    /**
     * Package-visible so BarrageItemClickListener can read it; while null, barrage clicks are
     * ignored.
     */
    TemplateBottomItemListener listener;
    private ImageView backgroundIcon2;
    private ImageView templateIcon2;
    private ImageView adjustIcon2;
    private ImageView labelIcon2;
    private ImageView frameIcon2;
    private ImageView stickerIcon2;
    private ImageView commonIcon2;
    private View barrageButton;
    private ImageView barrageIcon;

    /**
     * The number of constants also drives the row width in initViews, so adding or removing one
     * changes the layout; Filter has no icon in setInSelectorStat.
     */
    public enum TemplateBottomItem {
        Template, Adjust, Filter , Background, label, Frame, Sticker, Common, Barrage
    }

    public PCPCollageBottomBar(Context context) {
        super(context);
    }

    public PCPCollageBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    /**
     * Overrides the base setup and calls it first, then finds the icons and sizes the row and
     * barrage button for the screen.
     */
    @Override
    protected void initViews() {
        super.initViews();
        barrageButton = findViewById(R.id.qe);
        barrageButton.setOnClickListener(new BarrageItemClickListener(this));

        templateIcon2 = (ImageView) findViewById(R.id.m5);
        backgroundIcon2 = (ImageView) findViewById(R.id.kr);
        adjustIcon2 = (ImageView) findViewById(R.id.ko);
        frameIcon2 = (ImageView) findViewById(R.id.l2);
        stickerIcon2 = (ImageView) findViewById(R.id.lu);
        commonIcon2 = (ImageView) findViewById(R.id.kv);
        labelIcon2 = (ImageView) findViewById(R.id.l7);
        barrageIcon = (ImageView) findViewById(R.id.kq);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.c1);
        int screenWidth = DisplayUtil.screenWidthDp(getContext());
        // Row width needed in dp is 70 per item, for one fewer item than the enum has: with nine
        // constants that is 70 * 8 = 560.
        int itemSu = 70 * (TemplateBottomItem.values().length - 1);
        int itemWidth = 70;
        // Wide screen, e.g. 600 dp: the row is at least the screen's pixel width and each item
        // gets 600 / 8 = 75 dp by integer division. Narrow screen, e.g. 360 dp: the row is at
        // least 560 dp in pixels, wider than the screen, and items keep 70 dp.
        if (screenWidth > itemSu) {
            int parentWidth = DisplayUtil.screenWidthPx(getContext());
            linearLayout.setMinimumWidth(parentWidth);
            itemWidth = DisplayUtil.screenWidthDp(getContext()) / (8);
        } else {
            linearLayout.setMinimumWidth(DisplayUtil.dp2px(getContext(), itemSu));
        }
        // Only the barrage button's width is set here, converted from dp to pixels.
        barrageButton.getLayoutParams().width = DisplayUtil.dp2px(getContext(), itemWidth);
    }

    /**
     * Adds the barrage icon and button to the base reset, restoring the button's o_ background
     * drawable.
     */
    @Override
    public void clearSelection() {
        super.clearSelection();
        barrageIcon.setSelected(false);
        barrageButton.setBackgroundResource(R.drawable.o_);
    }

    /**
     * Sets the given item's icon to the selected flag; Filter and null match no branch and change
     * nothing.
     */
    public void setInSelectorStat(TemplateBottomItem templateBottomItem, boolean selected) {
        if (templateBottomItem == TemplateBottomItem.Template) {
            if (selected) {
                templateIcon2.setSelected(true);
            } else {
                templateIcon2.setSelected(false);
            }
        } else if (templateBottomItem == TemplateBottomItem.Adjust) {
            if (selected) {
                adjustIcon2.setSelected(true);
            } else {
                adjustIcon2.setSelected(false);
            }
        } else if (templateBottomItem == TemplateBottomItem.Background) {
            if (selected) {
                backgroundIcon2.setSelected(true);
            } else {
                backgroundIcon2.setSelected(false);
            }
        } else if (templateBottomItem == TemplateBottomItem.label) {
            if (selected) {
                labelIcon2.setSelected(true);
            } else {
                labelIcon2.setSelected(false);
            }
        } else if (templateBottomItem == TemplateBottomItem.Frame) {
            if (selected) {
                frameIcon2.setSelected(true);
            } else {
                frameIcon2.setSelected(false);
            }
        } else if (templateBottomItem == TemplateBottomItem.Sticker) {
            if (selected) {
                stickerIcon2.setSelected(true);
            } else {
                stickerIcon2.setSelected(false);
            }
        } else if (templateBottomItem == TemplateBottomItem.Common) {
            if (selected) {
                commonIcon2.setSelected(true);
            } else {
                commonIcon2.setSelected(false);
            }
        } else if (templateBottomItem == TemplateBottomItem.Barrage) {
            if (selected) {
                barrageIcon.setSelected(true);
            } else {
                barrageIcon.setSelected(false);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off barrage click reporting.
     */
    public void setOnTemplateBottomBarItemClickListener(TemplateBottomItemListener templateBottomItemListener) {
        this.listener = templateBottomItemListener;
    }

    public interface TemplateBottomItemListener {
        void onItemClick(TemplateBottomItem templateBottomitem);
    }
}
