/*
 * Text view subclass that sets defaults for new text and supplies the label list view. addNewText
 * builds an empty drawer with fixed typeface and color indexes, hides the content layout and adds
 * the drawer. editText builds the edit label view when it or its layout is missing, then hands it
 * the drawer. createListLabelView returns an ISBMListLabelView.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMListLabelView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

public class ISBMInstaTextView extends BMInstaTextView {
    public ISBMInstaTextView(Context context) {
        super(context);
    }

    public ISBMInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addNewText() {
        BMTextDrawer drawer = new BMTextDrawer(this.getContext(), "");
        // The typeface taken from list position 14 and the index stored on the next line are kept
        // the same; get throws if the list has 14 or fewer entries.
        drawer.setTypeface((Typeface) getTfList().get(14));
        drawer.setTypefaceIndex(14);
        drawer.setColorIndex(33);
        this.contentLayout.setVisibility(View.INVISIBLE);
        this.addText(drawer);
    }

    @Override
    public void editText(BMTextDrawer drawer) {
        if (this.editLayout == null || this.editLabelView == null) {
            initEditLabelView();
        }

        this.editLabelView.setTextDrawer(drawer);
        this.editLabelView.setAddFlag(false);
    }

    @Override
    public BMListLabelView createListLabelView() {
        return new ISBMListLabelView(this.getContext());
    }

}
