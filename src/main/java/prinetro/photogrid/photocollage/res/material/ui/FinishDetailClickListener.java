/*
 * Click handler that finishes the given sticker detail activity directly, without setting a result
 * code.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.view.View;

class FinishDetailClickListener implements View.OnClickListener {
    final StickerMaterialDetail activity;

    FinishDetailClickListener(StickerMaterialDetail detail) {
        this.activity = detail;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
