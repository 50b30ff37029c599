/*
 * Click handler that toggles single underline on the stroke panel's fixed text view. When SINGLE
 * is current, a click sets NONE and deselects the single layout; otherwise it sets SINGLE and
 * selects it.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class SingleUnderlineListener implements View.OnClickListener {
    final BM_BasicStokeView3 owner;

    SingleUnderlineListener(BM_BasicStokeView3 abmBasicStokeView3) {
        owner = abmBasicStokeView3;
    }

    @Override
    public void onClick(View view) {
        LinearLayout linearLayout;
        boolean z;
        if (owner.fixedView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.SINGLE) {
            // resetUnderlineButtons is called before the style is changed in both branches, and
            // then only the single layout's selection is set by this handler.
            this.owner.resetUnderlineButtons();
            this.owner.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            linearLayout = this.owner.singleUnderlineLayout;
            z = false;
        } else {
            this.owner.resetUnderlineButtons();
            this.owner.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.SINGLE);
            linearLayout = this.owner.singleUnderlineLayout;
            z = true;
        }
        linearLayout.setSelected(z);
    }
}
