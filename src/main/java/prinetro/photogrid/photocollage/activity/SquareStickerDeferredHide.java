package prinetro.photogrid.photocollage.activity;

/**
 * Opens the tool the editor was started for once the photo shows; "sticker" opens the sticker
 * panel.
 */
class SquareStickerDeferredHide implements Runnable {
    final PCPSquareActivity activity;

    SquareStickerDeferredHide(PCPSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if ("sticker".equals(activity.functionName) && !activity.isFinishing()) {
            activity.stickerButton.performClick();
        }
    }
}
