/*
 * Turns a click into a TOP_SHARE event on the top bar's listener. The listener field is read at
 * click time, so one set later still receives the event, and with no listener the click does
 * nothing.
 */
package prinetro.photogrid.photocollage.view.pattern;

import android.view.View;

import prinetro.photogrid.photocollage.libcollagecode.collage.view.widget.collage.TemplateTopBar;

class TopShareClickListener implements View.OnClickListener {
    final TemplateTopBar topBar;

    TopShareClickListener(TemplateTopBar templateTopBar) {
        this.topBar = templateTopBar;
    }

    @Override
    public void onClick(View view) {
        if (this.topBar.listener != null) {
            this.topBar.listener.onTopBarClick(TemplateTopBar.TemplateTopBarType.TOP_SHARE);
        }
    }
}
