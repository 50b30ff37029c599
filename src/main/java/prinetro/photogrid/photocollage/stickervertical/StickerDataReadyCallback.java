package prinetro.photogrid.photocollage.stickervertical;

/**
 * Builds the panel's pages once its groups are loaded.
 */
class StickerDataReadyCallback implements StickerDataSource.DataReadyListener {
    final VerStickerView stickerView;

    StickerDataReadyCallback(VerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onDataReady() {
        stickerView.adapter.notifyDataSetChanged();
        stickerView.initPages();
    }
}
