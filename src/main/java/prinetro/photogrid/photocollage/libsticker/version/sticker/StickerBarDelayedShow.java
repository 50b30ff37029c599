/*
 * Runnable that, when run, makes the owning sticker bar view call showBar(true), so that call can
 * be posted to run later.
 */
package prinetro.photogrid.photocollage.libsticker.version.sticker;

class StickerBarDelayedShow implements Runnable {
    final StickerNewBarView owner;

    StickerBarDelayedShow(StickerNewBarView stickerNewBarView) {
        this.owner = stickerNewBarView;
    }

    @Override
    public void run() {
        this.owner.showBar(true);
    }
}
