/*
 * Inflates the tools layout into this LinearLayout and binds each tool view to a ToolClickListener
 * carrying a fixed integer code. A click forwards that code to whatever listener is set at click
 * time. setFillScaleType switches the fill tool's icon and label between two states.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.PCPBorderImageView;

public class SquareEditToolsView extends LinearLayout {

    public interface OnToolsClickedListener {
        void onToolSelected(int tool);
    }

    /**
     * Public and read by ToolClickListener on each click, so it may be set or replaced after
     * inflation; while it is null, tool clicks are ignored.
     */
    public OnToolsClickedListener listener;
    private View rotateTool;
    private View filterTool;
    private View cropTool;
    private View textTool;
    private View fillTool;

    public SquareEditToolsView(Context context) {
        super(context);
        initView(context);
    }

    public SquareEditToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Codes sent to onToolSelected: mv gives 9, nc gives 4, nq gives 3, ne gives 5, nf gives 6 and
     * mt gives 8. Each id must exist in the inflated layout, since a null view makes
     * setOnClickListener throw.
     */
    private void initView(Context context) {
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.j4, this, true);
        fillTool = findViewById(R.id.mv);
        bindToolClick(fillTool, 9);
        rotateTool = findViewById(R.id.nc);
        bindToolClick(rotateTool, 4);
        rotateTool =  findViewById(R.id.nq);
        bindToolClick(rotateTool, 3);
        filterTool = findViewById(R.id.ne);
        bindToolClick(filterTool, 5);
        cropTool = findViewById(R.id.nf);
        bindToolClick(cropTool, 6);
        textTool = findViewById(R.id.mt);
        bindToolClick(textTool, 8);
    }

    private void bindToolClick(View toolView, final int tool) {
        toolView.setOnClickListener(new ToolClickListener(this,tool));
    }

    public void setFillScaleType(int scaleType) {
        ImageView mS = (PCPBorderImageView) findViewById(R.id.mw);
        if (mS == null) {
            return;
        }
        // The value 2 selects drawable c5 and string hg; every other value selects c4 and ha. The
        // method returns early when mw is absent but assumes mx exists.
        if (scaleType == 2) {
            mS.setImageResource(R.drawable.c5);
            ((TextView) findViewById(R.id.mx)).setText(getResources().getString(R.string.hg));
        } else {
            mS.setImageResource(R.drawable.c4);
            ((TextView) findViewById(R.id.mx)).setText(getResources().getString(R.string.ha));
        }
    }

    public void setOnToolsClickedListener(OnToolsClickedListener listener) {
        this.listener = listener;
    }
}
