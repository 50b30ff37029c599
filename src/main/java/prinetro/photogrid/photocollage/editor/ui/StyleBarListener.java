/*
 * Relays style-bar events to the editor. Picking a style applies it through setStyle. Confirming
 * slides the loading view down by 50 dp and then removes the panels, the same steps
 * AdjustBarListener takes on confirm.
 */
package prinetro.photogrid.photocollage.editor.ui;

import android.view.ViewGroup;

import prinetro.photogrid.photocollage.libpattern.widget.view.ViewStyleBar;
import prinetro.photogrid.photocollage.base.common.util.DisplayUtil;

class StyleBarListener implements ViewStyleBar.StyleListener {

    final PatternActivity editor;

    StyleBarListener(PatternActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public void onConfirm() {
        this.editor.slideDown((ViewGroup) this.editor.loadingView, DisplayUtil.dpToPx(this.editor, 50.0f), null, null);
        this.editor.removePanels();
    }

    @Override
    public void onStyleSelected(ViewStyleBar.StyleItem styleItem) {
        this.editor.setStyle(styleItem);
    }
}
