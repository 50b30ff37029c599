/*
 * Size-edit bar that hosts a PCPToolsView and passes its tool clicks on as size choices to an
 * OnSizeEditBarViewListener. A separate listener class handles the close button. Clicks are
 * ignored while no listener is attached.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import prinetro.photogird.photocollage.R;

public class PCPSizeEditBarView extends RelativeLayout implements PCPToolsView.OnToolsClickedListener {
    private View closeView;
    private OnSizeEditBarViewListener listener;
    private PCPToolsView toolsView;

    public interface OnSizeEditBarViewListener {
        void onSizeSelected(int i);
    }

    public PCPSizeEditBarView(Context context) {
        super(context);
        initViews(context);
    }

    public PCPSizeEditBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Inflates into this view with attachToRoot true, so the tools and close views can be found
     * right after.
     */
    private void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.gp, this, true);
        this.toolsView = (PCPToolsView) findViewById(R.id.fd);
        // Registering this view with the tools row is what routes tool clicks to onToolClicked.
        this.toolsView.setOnToolsClickedListener(this);
        this.closeView = findViewById(R.id.bf);
        this.closeView.setOnClickListener(new SizeEditCloseClickListener(this));
    }

    @Override
    public void onToolClicked(int tool) {
        if (this.listener != null) {
            // -1 marks an unmapped code. Codes 1 to 8 map to the same size number, and any other
            // code, such as 0 or 9, is dropped. The shown PCPToolsView sends 1, 2, 3, 5, 6 and 7.
            int size = -1;
            switch (tool) {
                case 1:
                    size = 1;
                    break;
                case 2:
                    size = 2;
                    break;
                case 3:
                    size = 3;
                    break;
                case 4:
                    size = 4;
                    break;
                case 5:
                    size = 5;
                    break;
                case 6:
                    size = 6;
                    break;
                case 7:
                    size = 7;
                    break;
                case 8:
                    size = 8;
                    break;
            }
            if (size != -1) {
                this.listener.onSizeSelected(size);
            }
        }
    }

    public void setOnSizeEditBarViewListener(OnSizeEditBarViewListener listener) {
        this.listener = listener;
    }
}
