/*
 * Shows a panel of two buttons that report onFirstSelected or onSecondSelected to one
 * MosaicViewListener through separate click listener classes; while no listener is set the clicks
 * are dropped.
 */
package prinetro.photogrid.photocollage.square.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogird.photocollage.R;

public class PCPSquareMosicaView extends LinearLayout {

    private Context context;
    private View firstButton;
    private View secondButton;
    MosaicViewListener listener;

    public PCPSquareMosicaView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.g7, this, true);

        // The id is looked up only in this view's own inflated tree, so the same id used in the
        // blur panel's layout does not clash.
        firstButton = findViewById(R.id.v1);
        firstButton.setOnClickListener(new MosaicFirstClickListener(this));
        secondButton = findViewById(R.id.v0);
        secondButton.setOnClickListener(new MosaicSecondClickListener(this));
    }

    public void setOnSqureMosicalistener(MosaicViewListener listener){
        this.listener = listener;
    }

    public interface MosaicViewListener {
        void onFirstSelected();
        void onSecondSelected();
    }
}
