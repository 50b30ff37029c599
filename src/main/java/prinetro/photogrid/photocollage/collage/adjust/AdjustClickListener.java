/*
 * Click listener that keeps the PCPViewTemplateAdjust given at construction in a final field.
 */
package prinetro.photogrid.photocollage.collage.adjust;

import android.view.View;

class AdjustClickListener implements View.OnClickListener {
    final PCPViewTemplateAdjust adjust;

    AdjustClickListener(PCPViewTemplateAdjust pCP) {
        this.adjust = pCP;
    }

    public void onClick(View view) {
    }
}
