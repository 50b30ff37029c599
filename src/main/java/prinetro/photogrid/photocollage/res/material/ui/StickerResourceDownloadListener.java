/*
 * Same screen updates as the sticker download callback, but fed by MakeupManager's download
 * events. On completion the group name is stored through RecentKeywordStore. Each progress event
 * rewrites the bar and the button text. On failure the button is made pressable again without
 * hiding the bar.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.makeup.MakeupManager;
import prinetro.photogrid.photocollage.res.material.makeup.RecentKeywordStore;

class StickerResourceDownloadListener implements MakeupManager.MakeupDownloadListener {

    final StickerMaterialDetail detail;

    StickerResourceDownloadListener(StickerMaterialDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onComplete() {
        detail.progressBar.setVisibility(View.GONE);
        detail.actionView.setBackgroundColor(detail.getResources().getColor(R.color.a8));
        detail.actionView.setText(detail.getString(R.string.ed));
        detail.actionView.setClickable(true);
        RecentKeywordStore.getInstance().addKeyword(detail, detail.stickerGroup.getName());
    }

    @Override
    public void onProgress(int current, int totalSize) {
        // Dividing as floats avoids integer truncation to 0, e.g. 300 of 1200 becomes 25. A
        // totalSize of 0 maps to 0 for current 0 and to Integer.MAX_VALUE for any positive
        // current.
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
