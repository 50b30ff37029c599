package prinetro.photogrid.photocollage.libfreecollage.widget.free;

import android.view.View;

/**
 * Notifies the registered border style listener when the user taps the panel container.
 */
class BorderFrameClickListener implements View.OnClickListener {

    private final ViewBgImageBorder borderView;

    BorderFrameClickListener(ViewBgImageBorder borderView) {
        this.borderView = borderView;
    }

    /**
     * Ignored while no border listener is set.
     */
    @Override
    public void onClick(View v) {
        if (borderView.borderStyleListener != null) {
            borderView.borderStyleListener.onContainerClick2();
        }
    }
}
