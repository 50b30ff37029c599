package prinetro.photogrid.photocollage.libfreecollage.widget.collage;

import android.view.View;

/**
 * Notifies the colour background view's listener of a click.
 */
class TemplateColorBgClickListener implements View.OnClickListener {

    private final ViewTemplateColorBg colorBg;

    TemplateColorBgClickListener(ViewTemplateColorBg colorBg) {
        this.colorBg = colorBg;
    }

    /**
     * selectorListener must be set before the first click, because it is called without a null
     * check.
     */
    @Override
    public void onClick(View v) {
        colorBg.selectorListener.onClose();
    }
}
