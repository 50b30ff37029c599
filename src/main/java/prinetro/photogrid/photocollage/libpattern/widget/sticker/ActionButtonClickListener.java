/*
 * Click handler that forwards a click to the bar's listener as onActionClick, and does nothing
 * when no listener is set.
 */
package prinetro.photogrid.photocollage.libpattern.widget.sticker;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener{

    final ViewStickerBar bar;

    ActionButtonClickListener(ViewStickerBar bar){

        this.bar=bar;
    }

    @Override
    public void onClick(View v) {
        if(bar.listener != null){
            bar.listener.onActionClick();
        }
    }
}
