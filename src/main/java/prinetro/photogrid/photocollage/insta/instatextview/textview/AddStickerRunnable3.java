/*
 * Runnable that adds a TextStickerItem's sticker to a BMShowTextStickerView3 through
 * addTextSticker. It then invalidates the sticker canvas so the sticker is drawn, and finishes by
 * notifying the view that a sticker was added.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.text.sticker.item.TextStickerItem;

class AddStickerRunnable3 implements Runnable {
    final BMShowTextStickerView3 stickerView;
    final TextStickerItem sticker;

    AddStickerRunnable3(BMShowTextStickerView3 bMShowTextStickerView3, TextStickerItem textItem) {
        stickerView = bMShowTextStickerView3;
        sticker = textItem;
    }

    @Override
    public void run() {
        this.stickerView.addTextSticker(this.sticker.getSticker());
        this.stickerView.stickerCanvasView.invalidate();
        this.stickerView.notifyStickerAdded();
    }
}
