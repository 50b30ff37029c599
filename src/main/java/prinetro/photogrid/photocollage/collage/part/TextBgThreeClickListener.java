/*
 * Third background button: sets the preview icons to option 3 and, if a listener is set, reports
 * Color.WHITE as text color with the color parsed from "#00000000".
 */
package prinetro.photogrid.photocollage.collage.part;

import android.graphics.Color;
import android.view.View;

class TextBgThreeClickListener implements View.OnClickListener {
    final PCPBarrageBarView barView;

    TextBgThreeClickListener(PCPBarrageBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        barView.setTextBgPicSelect(3);
        if (barView.listener != null) {
            barView.listener.onBgColorSelected(Color.WHITE, Color.parseColor("#00000000"));
        }
    }
}
