/*
 * Sticker download callbacks for the detail activity. Progress shows a percentage on the action
 * button. Completion hides the progress bar, restores the button's colour, label and clickability,
 * and records the group as a recent sticker. An error restores clickability with a toast.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerConfigCache;
import prinetro.photogrid.photocollage.res.material.sticker2.StickerStoreHistory;

class StickerDownloadListener implements StickerConfigCache.StickerDownloadCallback {
    final StickerMaterialDetail activity;

    StickerDownloadListener(StickerMaterialDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.progressBar.setVisibility(View.GONE);
        activity.actionView.setBackgroundColor(activity.getResources().getColor(R.color.a8));
        activity.actionView.setText(activity.getString(R.string.ed));
        activity.actionView.setClickable(true);
        StickerStoreHistory.getInstance().addRecentSticker(activity, activity.stickerGroup.getName());
    }

    @Override
    public void onProgress(int bytesDownloaded, int totalBytes) {
        // Float division keeps fractions from truncating to 0: 300 of 1200 bytes gives 0.25 * 100
        // = 25, shown as "25%".
        int percent = (int) (((float) bytesDownloaded / (float) totalBytes) * 100);
        activity.progressBar.setProgress(percent);
        String text = String.valueOf(percent) + "%";
        activity.actionView.setText(text);
    }

    @Override
    public void error() {
        // The button was made unclickable when the download began; it is re-enabled here so the
        // user can retry.
        activity.actionView.setText(activity.getString(R.string.ca));
        Toast.makeText(activity, "download error", Toast.LENGTH_SHORT).show();
        activity.actionView.setClickable(true);
    }
}
