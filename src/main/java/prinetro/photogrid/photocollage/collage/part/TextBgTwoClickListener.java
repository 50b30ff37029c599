/*
 * Second background button: sets the preview icons to option 2 and, if a listener is set, reports
 * Color.WHITE as text color with the color parsed from "#88000000".
 */
package prinetro.photogrid.photocollage.collage.part;

import android.graphics.Color;
import android.view.View;

class TextBgTwoClickListener implements View.OnClickListener {
    final PCPBarrageBarView barView;

    TextBgTwoClickListener(PCPBarrageBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        barView.setTextBgPicSelect(2);
        if (barView.listener != null) {
            barView.listener.onBgColorSelected(Color.WHITE, Color.parseColor("#88000000"));
        }
    }
}
