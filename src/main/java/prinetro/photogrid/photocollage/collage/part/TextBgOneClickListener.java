/*
 * First background button: sets the preview icons to option 1 and, if a listener is set, reports
 * Color.BLACK as text color with the color parsed from "#88fdfdfd".
 */
package prinetro.photogrid.photocollage.collage.part;

import android.graphics.Color;
import android.view.View;

class TextBgOneClickListener implements View.OnClickListener {
    final PCPBarrageBarView barView;

    TextBgOneClickListener(PCPBarrageBarView barView) {
        this.barView = barView;
    }

    public void onClick(View view) {
        barView.setTextBgPicSelect(1);
        if (barView.listener != null) {
            barView.listener.onBgColorSelected(Color.BLACK, Color.parseColor("#88fdfdfd"));
        }
    }
}
