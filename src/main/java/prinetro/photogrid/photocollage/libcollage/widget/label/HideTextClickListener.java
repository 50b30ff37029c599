/*
 * On click, hides the label list view, shows the owner's surface view, then tells the text view,
 * if there is one, to close the list.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.view.View;

import java.util.HashMap;

class HideTextClickListener implements View.OnClickListener {
    final ISBMListLabelView owner;

    HideTextClickListener(ISBMListLabelView labelView) {
        this.owner = labelView;
    }

    @Override
    public void onClick(View view) {
        // Each visibility step has its own try, so a failure in the first still lets the surface
        // be shown and the list closed.
        try {
            this.owner.setVisibility(View.INVISIBLE);
        } catch (Exception visibilityError) {
            new HashMap().put("Text_SetVisible", "Text_SetVisible");
        }
        try {
            this.owner.surfaceView.setSurfaceVisibility(View.VISIBLE);
        } catch (Exception surfaceError) {
            new HashMap().put("showTextStickerSurfaceView", "showTextStickerSurfaceView");
        }
        if (this.owner.instaTextView != null) {
            this.owner.instaTextView.closeListLabelView();
        }

    }
}
