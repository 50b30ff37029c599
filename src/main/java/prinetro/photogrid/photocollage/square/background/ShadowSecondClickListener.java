/*
 * Sends a click on the shadow panel's second button to its listener as onSecondSelected, and drops
 * the click while no listener is set.
 */
package prinetro.photogrid.photocollage.square.background;

import android.view.View;

class ShadowSecondClickListener implements View.OnClickListener{

    final PCPSquareShadowView shadowView;

    ShadowSecondClickListener(PCPSquareShadowView shadowView){
        this.shadowView = shadowView;
    }
    @Override
    public void onClick(View v) {
        if (shadowView.listener != null) {
            shadowView.listener.onSecondSelected();
        }
    }
}
