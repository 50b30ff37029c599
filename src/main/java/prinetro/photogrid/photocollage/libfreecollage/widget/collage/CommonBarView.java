/*
 * Inflates a bar of five clickable items and reports each click by position. Each item view gets
 * its own click handler carrying an index from 0 to 4, in the order the items are looked up. That
 * handler reads the public listener field only when clicked, so the listener can be set before or
 * after the bar is built.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;

public class CommonBarView extends RelativeLayout {

	private View barItem0, barItem1, barItem2, barItem3, barItem4;

	public CommonBarView(Context context) {
		super(context);
		initView(context);
	}

	public CommonBarView(Context context, AttributeSet set) {
		super(context, set);
		initView(context);
	}

	/**
	 * Both constructors call this, so the item views exist as soon as the bar is constructed. Each
	 * id must be present in the inflated layout, or bindClick would call setOnClickListener on
	 * null.
	 */
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.j_, this, true);

        barItem0 = findViewById(R.id.nl);
        bindClick(barItem0, 0);

		barItem1 = findViewById(R.id.nt);
        bindClick(barItem1, 1);

		barItem2 = findViewById(R.id.mq);
        bindClick(barItem2, 2);

		barItem3 = findViewById(R.id.n2);
        bindClick(barItem3, 3);

		barItem4 = findViewById(R.id.nw);
        bindClick(barItem4, 4);
	}

	private void bindClick(View view, int position) {
		view.setOnClickListener(new CommonBarClickListener(this, position));
	}

    public void setOnCommonClickedListener(CommonClickListener listener) {
        this.listener = listener;
    }

    public interface CommonClickListener {
        void onCommonClicked(int postion);
    }

    /**
     * Read by each item's click handler on every click; while it is null, clicks do nothing.
     */
    public CommonClickListener listener;
}
