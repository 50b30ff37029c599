/*
 * Click handler for the plain stroke panel that toggles dashed underline on its fixed text view.
 * If DASHED is current, it sets NONE and deselects the dashed layout; any other style is replaced
 * by DASHED, and the dashed layout is selected.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import android.view.View;
import android.widget.LinearLayout;

import prinetro.photogrid.photocollage.insta.lib.text.BMTextDrawer;

class StrokeDashedUnderlineListener implements View.OnClickListener {
    final BM_BasicStokeView strokeView;

    StrokeDashedUnderlineListener(BM_BasicStokeView abmBasicStokeView) {
        strokeView = abmBasicStokeView;
    }

    @Override
    public void onClick(View view) {
        BM_BasicStokeView abmBasicStokeView = this.strokeView;
        LinearLayout linearLayout;
        boolean z;
        // The branch is chosen from the style before the click, so repeated clicks alternate
        // between DASHED and NONE.
        if (abmBasicStokeView.fixedView.getTextUnderlinesStyle() == BMTextDrawer.UNDERLINES_STYLE.DASHED) {
            // resetUnderlineButtons runs before the style changes in both branches, and only the
            // dashed layout's selected state is then set here.
            abmBasicStokeView.resetUnderlineButtons();
            this.strokeView.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.NONE);
            linearLayout = this.strokeView.dashedUnderlineLayout;
            z = false;
        } else {
            abmBasicStokeView.resetUnderlineButtons();
            this.strokeView.fixedView.setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE.DASHED);
            linearLayout = this.strokeView.dashedUnderlineLayout;
            z = true;
        }
        linearLayout.setSelected(z);
    }
}
