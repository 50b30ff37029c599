/*
 * Click handler that toggles the dashed underline on the stroke panel's fixed text view. A click
 * while DASHED is the current style sets the style to NONE and deselects the dashed layout; any
 * other current style switches to DASHED and selects it.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class DashedUnderlineListener implements View.OnClickListener {
    final BM_BasicStokeView3 strokeView3;

    DashedUnderlineListener(BM_BasicStokeView3 abmBasicStokeView3) {
        strokeView3 = abmBasicStokeView3;
    }

    @Override
    public void onClick(View view) {
        BM_BasicStokeView3 abmBasicStokeView3 = this.strokeView3;
        LinearLayout linearLayout;
        boolean z;
        // The current style is read before anything is reset, so the branch depends on the style
        // in force at click time.
        if (abmBasicStokeView3.fixedView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DASHED) {
            // resetUnderlineButtons runs before the new style is set in both branches, and
            // afterwards only the dashed layout's selection is set here.
            abmBasicStokeView3.resetUnderlineButtons();
            this.strokeView3.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            linearLayout = this.strokeView3.dashedUnderlineLayout;
            z = false;
        } else {
            abmBasicStokeView3.resetUnderlineButtons();
            this.strokeView3.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.DASHED);
            linearLayout = this.strokeView3.dashedUnderlineLayout;
            z = true;
        }
        linearLayout.setSelected(z);
    }
}
