/*
 * Row of tool buttons, each bound during construction to a ToolClickListener that carries a fixed
 * integer code. An OnToolsClickedListener, such as PCPSizeEditBarView, registers in the public
 * listener field to receive those codes.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;

public class PCPToolsView extends LinearLayout {
    public OnToolsClickedListener listener;
    private View tool1View;
    private View tool2View;
    private View tool3View;
    private View tool5View;
    private View tool6View;
    private View tool7View;

    public interface OnToolsClickedListener {
        void onToolClicked(int i);
    }

    public PCPToolsView(Context context) {
        super(context);
        initViews(context);
    }

    public PCPToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Binds codes 7, 1, 2, 3, 5 and 6, in that order. Each view gets its own ToolClickListener
     * instance.
     */
    private void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.gu, this, true);
        this.tool7View = findViewById(R.id.nj);
        bindClick(this.tool7View, 7);
        this.tool1View = findViewById(R.id.o7);
        bindClick(this.tool1View, 1);
        this.tool2View = findViewById(R.id.nh);
        bindClick(this.tool2View, 2);
        this.tool3View = findViewById(R.id.nq);
        bindClick(this.tool3View, 3);
        this.tool5View = findViewById(R.id.ne);
        bindClick(this.tool5View, 5);
        this.tool6View = findViewById(R.id.nf);
        bindClick(this.tool6View, 6);
    }

    /**
     * The code is stored in the listener, so one listener class can serve every button.
     */
    private void bindClick(View view, int tool) {
        view.setOnClickListener(new ToolClickListener(this, tool));
    }

    public void setOnToolsClickedListener(OnToolsClickedListener listener) {
        this.listener = listener;
    }
}
