/*
 * Handles the confirm click in the label list view: it clicks the child view with id cy inside the
 * owner's content view, then asks the owner's text view to add new text.
 */
package prinetro.photogrid.photocollage.libcollage.widget.label;

import android.view.View;

import prinetro.photogird.photocollage.R;

class ConfirmClickListener implements View.OnClickListener {
    final ISBMListLabelView owner;

    ConfirmClickListener(ISBMListLabelView iSBMListLabelView) {
        this.owner = iSBMListLabelView;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.contentView != null) {
            View findViewById = this.owner.contentView.findViewById(R.id.cy);
            // Without the content view or that child, the click does nothing and no text is added.
            if (findViewById != null) {
                findViewById.performClick();
                if (this.owner.instaTextView != null) {
                    this.owner.instaTextView.addNewText();
                }
            }
        }
    }
}
