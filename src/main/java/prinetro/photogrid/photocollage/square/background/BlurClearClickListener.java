/*
 * Passes a click on the blur panel's clear control to the panel's listener as onBlurCleared;
 * without a listener nothing happens.
 */
package prinetro.photogrid.photocollage.square.background;

import android.view.View;

class BlurClearClickListener implements View.OnClickListener{
    final PCPSquareBlurView blurView;

    BlurClearClickListener(PCPSquareBlurView blurView){
        this.blurView = blurView;
    }

    @Override
    public void onClick(View v) {
        if (blurView.listener != null) {
            blurView.listener.onBlurCleared();
        }
    }
}
