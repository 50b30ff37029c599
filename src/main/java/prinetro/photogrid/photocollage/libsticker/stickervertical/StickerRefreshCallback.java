/*
 * Once loading finishes, refreshes the sticker adapter and views, then selects one group after a
 * delay. With no initial group, it selects the group saved in preferences; otherwise it selects
 * the initial group, once.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.os.Handler;

import prinetro.photogrid.photocollage.base.common.util.PrefsHelper;

class StickerRefreshCallback implements StickerDataSource.LoadCallback {
    final PCPVerStickerView stickerView;

    StickerRefreshCallback(PCPVerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onLoaded() {
        this.stickerView.stickerAdapter.notifyDataSetChanged();
        this.stickerView.updateViews();
        Handler handler;
        Runnable runnable;
        long delay;
        // Both branches look the group up by name and stop when it is absent. new Handler() binds
        // to the calling thread's looper, so onLoaded must run on a looper thread.
        if (!stickerView.hasInitialGroup) {
            String selectedName = PrefsHelper.get(this.stickerView.context, "sp_smd", "key_smd_apply");
            int index = this.stickerView.stickerAdapter.indexOfGroup(selectedName);
            if (index == -1) return;
            handler = new Handler();
            runnable = new ApplySelectionRunnable(this, index);
            delay = 300L;
        } else if (this.stickerView.selectInitialGroup) {
            // The flag is cleared before the lookup, so later loads do not select the initial
            // group again, even when its name is not found.
            this.stickerView.selectInitialGroup = false;
            String groupName = this.stickerView.initialGroup.getName();
            int index = this.stickerView.stickerAdapter.indexOfGroup(groupName);
            if (index == -1) return;
            handler = new Handler();
            runnable = new RestoreSelectionRunnable(this, index);
            delay = 200L;
        } else {
            return;
        }
        handler.postDelayed(runnable, delay);
    }
}
