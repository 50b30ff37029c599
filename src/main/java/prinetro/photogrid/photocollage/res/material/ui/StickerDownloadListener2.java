/*
 * Drives the sticker detail screen while a sticker group downloads. Progress calls show a
 * percentage on the bar and on the action button. Completion hides the bar, restyles and
 * re-enables the button, and records the group name with StickerStoreHistory. An error restores
 * the button text, shows a toast and re-enables the button.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerStoreHistory;

class StickerDownloadListener2 implements StickerConfigCache.StickerDownloadCallback {

    final StickerMaterialDetail detail;

    StickerDownloadListener2(StickerMaterialDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onComplete() {
        detail.progressBar.setVisibility(View.GONE);
        detail.actionView.setBackgroundColor(detail.getResources().getColor(R.color.a8));
        detail.actionView.setText(detail.getString(R.string.ed));
        detail.actionView.setClickable(true);
        StickerStoreHistory.getInstance().addRecentSticker(detail, detail.stickerGroup.getName());
    }

    @Override
    public void onProgress(int current, int totalSize) {
        // Float division keeps the fraction, e.g. 512 of 2048 gives 25 and the button reads "25%".
        // A totalSize of 0 gives 0 when current is 0 and Integer.MAX_VALUE otherwise.
        int progress = (int) (((float) current / (float) totalSize) * 100);
        detail.progressBar.setProgress(progress);
        String text = progress + "" + "%";
        detail.actionView.setText(text);
    }

    @Override
    public void error() {
        detail.actionView.setText(detail.getString(R.string.ca));
        Toast.makeText(detail, "download error", Toast.LENGTH_SHORT).show();
        detail.actionView.setClickable(true);
    }

}
