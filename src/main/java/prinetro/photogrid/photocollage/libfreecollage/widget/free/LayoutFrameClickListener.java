package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.view.View;

/**
 * Notifies the registered layout style listener when the user taps the panel container.
 */
class LayoutFrameClickListener implements View.OnClickListener {

    private final ViewBgImageLayout layoutView;

    LayoutFrameClickListener(ViewBgImageLayout layoutView) {
        this.layoutView = layoutView;
    }

    /**
     * Ignored while no layout listener is set.
     */
    @Override
    public void onClick(View v) {
        if (layoutView.layoutStyleListener != null) {
            layoutView.layoutStyleListener.onContainerClick3();
        }
    }
}
