/*
 * Extends the vertical ScrollView and holds a single child, a two-column GridLayout created in the
 * constructor and exposed through getLinearLayout; the item click listener is only stored.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;

public class WHorizontalScrollView extends ScrollView {

    public interface OnGridItemClickListener {}

    private GridLayout gridLayout;
    private OnGridItemClickListener itemClickListener;

    public WHorizontalScrollView(Context context) {
        super(context);
        initGrid(context);
    }

    public WHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGrid(context);
    }

    private void initGrid(Context context) {
        gridLayout = new GridLayout(context);
        gridLayout.setColumnCount(2);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the grid fills the width
        // and grows downward with its rows, which the scroll view then scrolls.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        gridLayout.setLayoutParams(params);
        addView(gridLayout);
    }

    public GridLayout getLinearLayout() {
        return gridLayout;
    }

    public void setOnItemClickListener(OnGridItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
