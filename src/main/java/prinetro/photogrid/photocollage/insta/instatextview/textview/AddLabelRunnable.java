/*
 * Runnable that adds a text label item's sticker to a BMShowTextStickerView. It then redraws that
 * view's sticker canvas and notifies the view, in that order, whenever it is run or posted.
 */
package prinetro.photogrid.photocollage.insta.instatextview.textview;

import prinetro.photogrid.photocollage.insta.instatextview.labelview.TextLabelItem;

class AddLabelRunnable implements Runnable {
    final BMShowTextStickerView stickerView;
    final TextLabelItem label;

    AddLabelRunnable(BMShowTextStickerView bMShowTextStickerView, TextLabelItem i) {
        stickerView = bMShowTextStickerView;
        label = i;
    }

    @Override
    public void run() {
        this.stickerView.addLabelSticker(label.getSticker());
        this.stickerView.stickerCanvasView.invalidate();
        this.stickerView.notifyStickerAdded();
    }
}
