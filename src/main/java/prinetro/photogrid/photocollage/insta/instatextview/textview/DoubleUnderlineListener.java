/*
 * Click handler that toggles double underline on the stroke panel's fixed text view. When DOUBLE
 * is already set, a click sets NONE and deselects the double layout; otherwise it sets DOUBLE and
 * selects that layout.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class DoubleUnderlineListener implements View.OnClickListener {
    final BM_BasicStokeView3 owner;

    DoubleUnderlineListener(BM_BasicStokeView3 abmBasicStokeView3) {
        owner = abmBasicStokeView3;
    }

    @Override
    public void onClick(View view) {
        LinearLayout linearLayout;
        boolean z;
        if (owner.fixedView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DOUBLE) {
            // Both branches call resetUnderlineButtons before changing the style, so only the
            // double layout's selected state is decided by this handler.
            this.owner.resetUnderlineButtons();
            this.owner.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            linearLayout = this.owner.doubleUnderlineLayout;
            z = false;
        } else {
            this.owner.resetUnderlineButtons();
            this.owner.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.DOUBLE);
            linearLayout = this.owner.doubleUnderlineLayout;
            z = true;
        }
        linearLayout.setSelected(z);
    }
}
