/*
 * Runnable that takes the sticker out of a TextStickerItem and adds it to a BMShowTextStickerView
 * as a text sticker. It then redraws the sticker canvas and notifies the view.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.lib.text.sticker.item.TextStickerItem;

class AddStickerRunnable implements Runnable {
    final BMShowTextStickerView stickerView;
    final TextStickerItem sticker;

    AddStickerRunnable(BMShowTextStickerView _stickerView, TextStickerItem _sticker) {
        stickerView = _stickerView;
        sticker = _sticker;
    }

    @Override
    public void run() {
        stickerView.addTextSticker(sticker.getSticker());
        stickerView.stickerCanvasView.invalidate();
        stickerView.notifyStickerAdded();
    }
}
