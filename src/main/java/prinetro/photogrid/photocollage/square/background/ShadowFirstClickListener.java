/*
 * Sends a click on the shadow panel's first button to its listener as onFirstSelected, and drops
 * the click while no listener is set.
 */
package prinetro.photogrid.photocollage.square.background;

import android.view.View;

class ShadowFirstClickListener implements View.OnClickListener{
    final PCPSquareShadowView shadowView;

    ShadowFirstClickListener(PCPSquareShadowView shadowView){
        this.shadowView = shadowView;
    }

    @Override
    public void onClick(View v) {
        if (shadowView.listener != null) {
            shadowView.listener.onFirstSelected();
        }
    }
}
