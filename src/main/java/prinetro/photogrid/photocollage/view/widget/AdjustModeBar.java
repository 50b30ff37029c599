/*
 * Picker bar for adjustment items. initView inflates the layout and sends the image layout's item
 * clicks through ItemClickRelay, which passes them on to the listener stored here. No items are
 * shown until refresh is called. refresh releases any earlier item list, builds a fresh
 * AdjustItemList with 35x35 images, selects position 0, and makes the bar visible.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.list.OptionItemList;
import prinetro.photogrid.photocollage.insta.lib.resource.view.BMResImageLayout;

public class AdjustModeBar extends RelativeLayout {
    private Context context;
    private OptionItemList adapter;
    private BMResImageLayout imageLayout;
    public BMResImageLayout.ItemClickListener itemClickListener;

    public AdjustModeBar(Context context) {
        super(context);
        this.initView(context);
    }

    public AdjustModeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        ((LayoutInflater)this.getContext().getSystemService("layout_inflater")).inflate(R.layout.i3, this, true);
        this.context = context;
        this.imageLayout = (BMResImageLayout)this.findViewById(R.id.bx);
        // The relay reads itemClickListener on each click, so setItemClickListener may be called
        // before or after the layout is built.
        this.imageLayout.itemClickListener = new AdjustModeBar.ItemClickRelay();
    }

    private void dismiss() {
    }

    public void refresh() {
        if(this.adapter != null) {
            // The old list is released before it is dropped, so repeated refresh calls don't leave
            // earlier lists unreleased.
            this.adapter.release();
            this.adapter = null;
        }

        this.adapter = new AdjustItemList(this.context);
        this.adapter.setImageSize(35, 35);
        // Selection is reset to the first item before the new list is attached.
        this.imageLayout.setSelectImageLocation(0);
        this.imageLayout.setAdapter(this.adapter);
        this.setVisibility(View.VISIBLE);
    }

    public void setItemClickListener(BMResImageLayout.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private class ItemClickRelay implements BMResImageLayout.ItemClickListener {
        private ItemClickRelay() {
        }

        @Override
        public void onItemClick(View view, int position, String name) {
            AdjustModeBar.this.dismiss();
            if(AdjustModeBar.this.itemClickListener != null) {
                AdjustModeBar.this.itemClickListener.onItemClick(view, position, name);
            }

        }
    }
}
