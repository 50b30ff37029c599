/*
 * Runnable that adds a text label item's sticker to a BMShowTextStickerView3. It then invalidates
 * that view's sticker canvas so the new sticker is drawn, and finally notifies the view that a
 * sticker was added.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.instatextview.labelview.TextLabelItem;

class AddLabelRunnable3 implements Runnable {
    final BMShowTextStickerView3 stickerView;
    final TextLabelItem label;

    AddLabelRunnable3(BMShowTextStickerView3 bMShowTextStickerView3, TextLabelItem i) {
        stickerView = bMShowTextStickerView3;
        label = i;
    }

    @Override
    public void run() {
        this.stickerView.addLabelSticker(this.label.getSticker());
        this.stickerView.stickerCanvasView.invalidate();
        this.stickerView.notifyStickerAdded();
    }
}
