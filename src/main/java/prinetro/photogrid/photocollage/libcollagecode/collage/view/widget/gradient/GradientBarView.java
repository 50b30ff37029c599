/*
 * Horizontal strip that lists the gradient backgrounds and reports taps to a listener. The
 * constructor inflates the layout into itself, builds a GradientDataSource and hands its item list
 * to a GradientAdapter; onItemClick then resets the tapped gradient's orientation to its default
 * and passes it on. release should come last, since it recycles the adapter and nulls it, after
 * which taps are ignored.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.gradient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.insta.lib.resource.widget.BMWBHorizontalListView;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;

public class GradientBarView extends FrameLayout implements AdapterView.OnItemClickListener {
    private Context context;
    private BMWBHorizontalListView listView;
    private GradientAdapter adapter;
    private int selectedPosition = 0;
    /**
     * Set only when a tap is delivered to a listener; a tap with no listener leaves it false.
     */
    private boolean hasUserChanged = false;
    private GradientDataSource dataSource;

    public GradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.e2, this, true);

        this.dataSource = new GradientDataSource(getContext());
        this.listView = (BMWBHorizontalListView) findViewById(R.id.is);
        adapter = new GradientAdapter(context, dataSource.getItems());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void release() {
        if (adapter != null)
            adapter.recycleAll();

        adapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapter == null) {
            return;
        }

        BMWBRes item = adapter.getItem(position);
        // Recorded before the null check, so it moves even when the item is null.
        selectedPosition = position;
        if (item == null) {
            return;
        } else {
            GradientBackgroundRes gradient = (GradientBackgroundRes) item;
            ((GradientBackgroundRes) item).setOrientation(gradient.getDefaultOrientation());
            if (listener != null) {
                hasUserChanged = true;
                listener.onGradientChanged(item);
            }
        }
    }


    private GradientBarView.OnGradientBgChangedListener listener;

    public void setOnGradientBgChangedListener(OnGradientBgChangedListener listener) {
        this.listener = listener;
    }

    public interface OnGradientBgChangedListener {
        void onGradientChanged(BMWBRes gradientRes);
    }

}
