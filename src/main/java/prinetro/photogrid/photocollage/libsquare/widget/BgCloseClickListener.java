/*
 * When clicked, removes the given background bar from the ViewGroup that holds it; a bar with no
 * parent is left as it is.
 */
package prinetro.photogrid.photocollage.libsquare.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Takes the bar off the screen.
 */
class BgCloseClickListener implements View.OnClickListener {
    final PCPSquareBgBarNewView bar;

    BgCloseClickListener(PCPSquareBgBarNewView bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }
}
