/*
 * Extends the label list view with package-visible fields for the content view, text views, three
 * tabs and a pager, which code in the same package fills in. clearTabSelection unselects all three
 * tabs, typically before one of them is marked selected.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import prinetro.photogrid.photocollage.insta.instatextview.labelview.BMListLabelView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMInstaTextView;
import prinetro.photogrid.photocollage.insta.instatextview.textview.BMShowTextStickerView;

/**
 * The label list of the collage text view: three tabs over a pager of labels.
 */
public class ISBMListLabelView extends BMListLabelView {
    View contentView;
    BMInstaTextView instaTextView;
    BMShowTextStickerView surfaceView;
    View firstTab;
    View secondTab;
    View thirdTab;
    ViewPager viewPager;

    public ISBMListLabelView(Context context) {
        super(context);
    }

    /** Unselects the three tabs. */
    final void clearTabSelection() {
        // Only firstTab is checked for null, so the three tabs must be set together before this
        // runs.
        if (firstTab != null) {
            firstTab.setSelected(false);
            secondTab.setSelected(false);
            thirdTab.setSelected(false);
        }
    }
}
