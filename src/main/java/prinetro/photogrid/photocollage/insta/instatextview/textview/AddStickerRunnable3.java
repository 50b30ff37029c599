package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.text.sticker.item.TextItem;

class AddStickerRunnable3 implements Runnable {
    final BMShowTextStickerView3 stickerView;
    final TextItem sticker;

    AddStickerRunnable3(BMShowTextStickerView3 bMShowTextStickerView3, TextItem textItem) {
        stickerView = bMShowTextStickerView3;
        sticker = textItem;
    }

    @Override
    public void run() {
        // A redraw is requested before listeners hear that the text sticker was added.
        this.stickerView.stickerController.addTextSticker(this.sticker.getSticker());
        this.stickerView.stickerSurface.redraw();
        this.stickerView.stickerController.notifyStickerAdded();
    }
}
