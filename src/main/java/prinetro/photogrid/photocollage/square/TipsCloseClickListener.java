/*
 * Close button handler for a tip that hides the tip and stores a marker under its id.
 */
package prinetro.photogrid.photocollage.square;

import android.view.View;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;

class TipsCloseClickListener implements View.OnClickListener {
    final TipsViewaSD tipsView;

    TipsCloseClickListener(TipsViewaSD tipsView) {
        this.tipsView = tipsView;
    }

    @Override
    public void onClick(View v) {
        tipsView.setVisibility(View.GONE);
        // With this value stored, TipsViewaSD's init hides the tip on every later inflation.
        PrefsHelper.setValue(tipsView.context, "libui_tips_window_show_manager", tipsView.tipsId, "tips_clicked");
    }
}
