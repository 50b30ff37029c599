/*
 * Click handler for the style bar's first style button that reports StyleItem.Style1 to the bar's
 * style listener.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.view.View;

class Style1ClickListener implements View.OnClickListener {
    final ViewStyleBar styleBar;

    Style1ClickListener(ViewStyleBar viewStyleBar) {
        this.styleBar = viewStyleBar;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after the bar is built still applies, and
        // a click with none set is ignored.
        ViewStyleBar.StyleListener listener = styleBar.itemListener;
        if (listener != null) {
            listener.onStyleSelected(ViewStyleBar.StyleItem.Style1);
        }
    }
}
