/*
 * Closes the label panel and returns to the sticker surface: hides the panel, makes the
 * text-sticker surface visible, then asks the text view to close the list and finish editing.
 */
package prinetro.photogrid.photocollage.libfreecollage.widget.label;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class ShowStickerClickListener implements View.OnClickListener {
    final ISListLabelView listView;

    ShowStickerClickListener(ISListLabelView text) {
        super();
        this.listView = text;
    }

    public void onClick(View v) {
        // Each step is wrapped so an exception, such as a null sticker view, does not stop the
        // text view from being closed below.
        try {
            listView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
        try {
            listView.showTextStickerView.setSurfaceVisibility(View.VISIBLE);
        } catch (Exception e) {
            Map<String, String> params = new HashMap<>();
            params.put("showTextStickerSurfaceView", "showTextStickerSurfaceView");

        }

        if (listView.instaTextView != null) {
            listView.instaTextView.closeListLabelView();
            listView.instaTextView.onEditCompleted();
        }
    }
}
