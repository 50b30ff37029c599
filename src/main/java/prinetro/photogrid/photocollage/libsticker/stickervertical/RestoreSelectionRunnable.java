/*
 * Runnable posted with a delay that selects the group at a stored position on the callback's
 * sticker view, passing false as the second argument.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

class RestoreSelectionRunnable implements Runnable {
    final StickerRefreshCallback owner;
    final int position;

    RestoreSelectionRunnable(StickerRefreshCallback callback, int offset) {
        this.owner = callback;
        this.position = offset;
    }

    @Override
    public void run() {
        this.owner.stickerView.selectGroup(this.position, false);
    }
}
