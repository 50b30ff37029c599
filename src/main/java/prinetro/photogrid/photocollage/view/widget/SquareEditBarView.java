/*
 * Edit bar that inflates its layout, registers itself with the embedded tools view for tool
 * choices, and wires three buttons to helper click listeners built with this view. Tool numbers 1
 * through 9 go unchanged to the SizeEditBarListener as onSizeSelected, and any other number is
 * dropped. Without a listener, tool choices are ignored. setFillScaleType passes its value
 * straight to the tools view.
 */
package prinetro.photogrid.photocollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;

public class SquareEditBarView extends LinearLayout implements SquareEditToolsView.OnToolsClickedListener {

    private SquareEditToolsView toolsView;
    private View firstButton;
    private TextView titleText;
    private View secondButton;
    private View thirdButton;
    /**
     * Package-visible so the helper click listeners built with this view can reach it; it stays
     * null until setOnSizeEditBarViewListener is called.
     */
    SizeEditBarListener sizeEditListener;

    public SquareEditBarView(Context context) {
        super(context);
        initViews(context);
    }

    public SquareEditBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.j3, this, true);
        toolsView = this.findViewById(R.id.fd);
        // Registering this view routes tool taps to onToolSelected.
        toolsView.setOnToolsClickedListener(this);

        firstButton = findViewById(R.id.bf);
        firstButton.setOnClickListener(new NoopEditBarClickListener(SquareEditBarView.this));

        titleText = findViewById(R.id.hu);
        // The title comes from a fixed string resource, set once at creation.
        titleText.setText(R.string.f7);

        secondButton = findViewById(R.id.hl);
        secondButton.setOnClickListener(new CancelEditBarClickListener(SquareEditBarView.this));

        thirdButton = findViewById(R.id.ht);
        thirdButton.setOnClickListener(new ApplyEditBarClickListener(SquareEditBarView.this));
    }

    @Override
    public void onToolSelected(int tool) {
        if (this.sizeEditListener != null) {
            int i = 1;
            // Only 1 to 9 pass through, each mapped to itself: tool 4 calls onSizeSelected(4),
            // while 0 or 10 returns without a call.
            switch (tool) {
                case 1:
                    i = 1;
                    break;
                case 2:
                    i = 2;
                    break;
                case 3:
                    i = 3;
                    break;
                case 4:
                    i = 4;
                    break;
                case 5:
                    i = 5;
                    break;
                case 6:
                    i = 6;
                    break;
                case 7:
                    i = 7;
                    break;
                case 8:
                    i = 8;
                    break;
                case 9:
                    i = 9;
                    break;
                default:
                    return;
            }

            this.sizeEditListener.onSizeSelected(i);
        }

    }

    public void setFillScaleType(int scaleType) {
        // Does nothing if the tools view was not found in the inflated layout.
        if (this.toolsView != null) {
            this.toolsView.setFillScaleType(scaleType);
        }
    }

    public void setOnSizeEditBarViewListener(SizeEditBarListener sizeEditBarListener) {
        this.sizeEditListener = sizeEditBarListener;
    }

    /**
     * Callbacks for the bar's owner; onSizeSelected receives a tool number from 1 to 9.
     */
    public interface SizeEditBarListener {
        void onConfirm();

        void onCancel();

        void onSizeSelected(int size);
    }
}
