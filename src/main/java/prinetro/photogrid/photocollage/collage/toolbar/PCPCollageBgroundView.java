/*
 * Builds the background-picking toolbar panel: a title, cancel and confirm buttons, and a
 * CollageBackgroundView placed in a frame container. Clicks and background choices reach this
 * panel through small helper listener classes, which call back into it. The panel then passes each
 * event to a single BgroundChangeListener set by the caller. That listener may be unset, in which
 * case every event is dropped.
 */
package prinetro.photogrid.photocollage.collage.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;
import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.background.CollageBackgroundView;
import prinetro.photogrid.photocollage.action.ActionObserver;

public class PCPCollageBgroundView extends LinearLayout implements ActionObserver {
    private Context context;
    private TextView titleView;
    private View cancelButton;
    private View confirmButton;
    private CollageBackgroundView backgroundView;
    private FrameLayout container;
    /**
     * Package-private so BgroundItemSelectListener can read it directly.
     */
    BgroundChangeListener listener;

    public PCPCollageBgroundView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Inflates layout dt into this view with attachToRoot true, so findViewById resolves its
     * children. This must finish before initBackground, which adds to container.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.dt, this, true);
        // Title
        titleView = (TextView) findViewById(R.id.hu);
        titleView.setText(R.string.dl);
        // Cancel
        cancelButton = findViewById(R.id.hl);
        cancelButton.setOnClickListener(new BgroundCancelListener(this));
        // Confirm
        confirmButton = findViewById(R.id.ht);
        confirmButton.setOnClickListener(new BgroundConfirmListener(this));
        // Container
        container = (FrameLayout) findViewById(R.id.hn);
        // background view
        initBackground();
    }

    private void initBackground() {
        // Passes a null AttributeSet because the view is built in code rather than from XML.
        backgroundView = new CollageBackgroundView(context, null);
        container.addView(backgroundView);
        backgroundView.setOnNewBgItemClickListener(new BgroundItemSelectListener(this));
    }


    /**
     * Called by BgroundCancelListener; it does nothing until a listener has been set.
     */
    final void onCancelClicked() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    final void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }


    /**
     * Removes the background view from the container and calls its release method; backgroundView
     * keeps pointing at the released view.
     */
    public void clearBackground() {
        container.removeAllViews();
        if (backgroundView != null) {
            backgroundView.release();
        }
    }

    public void setOnCollageBgroundChange(BgroundChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The caller implements this to get the chosen background and its index, and the cancel and
     * confirm clicks.
     */
    public interface BgroundChangeListener {

        void onBackgroundSelected(BMWBRes bgRes, int index);

        void onCancel();

        void onConfirm();
    }

}
