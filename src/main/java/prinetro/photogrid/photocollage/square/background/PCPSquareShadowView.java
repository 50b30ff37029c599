/*
 * Shows a panel of two buttons that report onFirstSelected or onSecondSelected to one
 * ShadowViewListener through separate click listener classes; while no listener is set the clicks
 * are dropped.
 */
package prinetro.photogrid.photocollage.square.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;

public class PCPSquareShadowView extends LinearLayout {

    private Context context;
    private View firstButton;
    private View secondButton;
    ShadowViewListener listener;

    public PCPSquareShadowView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.g9, this, true);

        // The id is looked up only in this view's own inflated tree, so sharing it with the blur
        // and mosaic panels' layouts does not clash.
        firstButton = findViewById(R.id.v1);
        firstButton.setOnClickListener(new ShadowFirstClickListener(this));
        secondButton = findViewById(R.id.v6);
        secondButton.setOnClickListener(new ShadowSecondClickListener(this));
    }

    /**
     * Replaces any earlier listener; both click listeners read this field on each click, so the
     * change takes effect on the next click.
     */
    public void setOnSqureShadowlistener(ShadowViewListener listener){
        this.listener = listener;
    }

    public interface ShadowViewListener {
        void onFirstSelected();
        void onSecondSelected();
    }
}
