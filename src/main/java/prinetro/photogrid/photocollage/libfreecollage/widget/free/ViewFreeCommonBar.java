/*
 * Bottom bar of tool buttons, each reporting a fixed press-type code. Every item view gets a
 * CommonItemClickListener that marks its icon selected and passes its code to commonClickListener.
 * The layout, filter and text items report 0, 8 and 7, and the other five items report 1, 2, 3, 4
 * and 9. Those five items are each made one fifth of the screen width. resetSelection clears the
 * selected state that taps set.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.common.callback.BackgroundCallback;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

public class ViewFreeCommonBar extends RelativeLayout implements BackgroundCallback
{

    private View item1,item2 ,item3,item4,item5;

    /**
     * The icons carry the selected state; the label fields are passed along but never change how
     * an item looks.
     */
    private View icon0, icon1, icon2, icon3, icon4, icon5;

    private TextView label0,label1, label2, label3, label4, label5;


    public OnCommonClickListener commonClickListener;

    public ViewFreeCommonBar(Context context)
    {
        super(context);
        initViews(context);
    }

    public ViewFreeCommonBar(Context context, AttributeSet attr)
    {
        super(context, attr);
        initViews(context);
    }

    private void initViews(Context context)
    {

        ViewGroup.LayoutParams lp;
        int winwidth = DisplayUtil.getScreenWidth(context);
        // For example, a 1080-pixel-wide screen gives 216 pixels per item; the layout, filter and
        // text items keep the widths from their layout.
        int itemw = winwidth / 5;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.il, this, true);
        icon0 = findViewById(R.id.free_layout_icon);
        label0 = (TextView) findViewById(R.id.free_layout_label);
        bindItem(findViewById(R.id.free_layout_item), icon0, label0, 0);
        // The filter and text icons are not stored in fields, so resetSelection never clears their
        // selected state.
        bindItem(findViewById(R.id.free_filter_item), findViewById(R.id.free_filter_icon), null, 8);
        bindItem(findViewById(R.id.free_text_item), findViewById(R.id.free_text_icon), null, 7);

        item1 = findViewById(R.id.mq);
        lp = item1.getLayoutParams();
        lp.width = itemw;
        icon1 = findViewById(R.id.ob);
        label1 = (TextView)findViewById(R.id.a1e);

        bindItem(item1, icon1, label1, 1);

        item2 = findViewById(R.id.nz);
        icon2 = findViewById(R.id.ow);

        label2 = (TextView)findViewById(R.id.a1t);

        bindItem(item2, icon2, label2, 2);

        lp = item2.getLayoutParams();
        lp.width = itemw;

        item3 = findViewById(R.id.nk);
        icon3 = findViewById(R.id.ch);

        label3 = (TextView)findViewById(R.id.a1q);

        // The label for item3 is looked up but passed as null.
        bindItem(item3, icon3, null, 3);

        lp = item3.getLayoutParams();
        lp.width = itemw;

        item4 = findViewById(R.id.n0);
        icon4 = findViewById(R.id.oe);

        label4 = (TextView)findViewById(R.id.a1h);

        bindItem(item4, icon4, label4, 4);

        lp = item4.getLayoutParams();
        lp.width = itemw;

        item5 = findViewById(R.id.mp);
        icon5 = findViewById(R.id.oc);

        label5 = (TextView)findViewById(R.id.a1f);

        // This item reports 9, not 5.
        bindItem(item5, icon5, label5, 9);

        lp = item5.getLayoutParams();
        lp.width = itemw;
    }

    private void bindItem(View itemView, View iconImage, TextView itemLabel, int tag)
    {
        itemView.setOnClickListener(new CommonItemClickListener(this, iconImage, itemLabel, tag));
    }

    /**
     * Only the icon's selected flag changes. A tap selects its own icon without unselecting the
     * others, so the owner calls resetSelection to clear them.
     */
    final void setItemSelected(View iconImage, TextView label, boolean ifSelected)
    {
        if (iconImage != null)
        {
            iconImage.setSelected(ifSelected);
        }
    }

    /**
     * Covers icon0 to icon5 only.
     */
    public void resetSelection()
    {
        setItemSelected(icon0, label0, false);
        setItemSelected(icon5, label5, false);
        setItemSelected(icon1, label1, false);
        setItemSelected(icon2, label2, false);
        setItemSelected(icon3, label3, false);
        setItemSelected(icon4, label4, false);
    }

    /**
     * Until a listener is set, taps do nothing, not even the highlight.
     */
    public void setOnCommonClickedListener(OnCommonClickListener commonClickListener)
    {
        this.commonClickListener = commonClickListener;
    }
    public interface OnCommonClickListener
    {
        public void onCommonClick(int pressType);

    }
}
