/*
 * Click handler for the style bar's confirm view that calls the style listener's onConfirm.
 */
package prinetro.photogrid.photocollage.libpattern.widget.view;

import android.view.View;

class StyleConfirmClickListener implements View.OnClickListener {
    final ViewStyleBar styleBar;

    StyleConfirmClickListener(ViewStyleBar viewStyleBar) {
        this.styleBar = viewStyleBar;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click does nothing.
        ViewStyleBar.StyleListener listener = styleBar.itemListener;
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
