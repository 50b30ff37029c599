/*
 * Makeup download callbacks that drive the detail activity's bottom bar. Progress updates show a
 * percentage on the action button. Completion hides the progress bar, restores the button's colour
 * and label, re-enables it and records the group name as a recent keyword. An error restores the
 * button with a toast.
 */
package prinetro.photogrid.photocollage.res.material.ui;

import android.view.View;
import android.widget.Toast;

import prinetro.photogird.photocollage.R;
import prinetro.photogrid.photocollage.res.material.makeup.MakeupManager;
import prinetro.photogrid.photocollage.res.material.makeup.RecentKeywordStore;

class MakeupDownloadListener implements MakeupManager.MakeupDownloadListener {
    final StickerMaterialDetail activity;

    MakeupDownloadListener(StickerMaterialDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.progressBar.setVisibility(View.GONE);
        // 下载完成，恢复底部栏状态并设置按钮文本
        activity.actionView.setBackgroundColor(activity.getResources().getColor(R.color.a8));
        activity.actionView.setText(activity.getString(R.string.ed));
        activity.actionView.setClickable(true);
        // 添加到最近关键词
        RecentKeywordStore.getInstance().addKeyword(activity, activity.stickerGroup.getName());
    }

    @Override
    public void onProgress(int bytesDownloaded, int totalBytes) {
        // 更新进度
        int percent = (int) (((float) bytesDownloaded / (float) totalBytes) * 100);
        // The percent comes from float division: 512 of 2048 bytes gives 0.25 * 100 = 25 and the
        // label "25%". A totalBytes of 0 makes the cast yield 0 or Integer.MAX_VALUE.
        activity.progressBar.setProgress(percent);
        String text = String.valueOf(percent) + "%";
        activity.actionView.setText(text);
    }

    @Override
    public void error() {
        activity.actionView.setText(activity.getString(R.string.ca));
        Toast.makeText(activity, "download error", Toast.LENGTH_SHORT).show();
        // The button was made unclickable when the download started, so re-enabling it here lets
        // the user tap again to retry.
        activity.actionView.setClickable(true);
    }
}
