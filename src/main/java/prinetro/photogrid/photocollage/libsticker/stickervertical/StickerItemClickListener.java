/*
 * Turns a tap on the sticker list into selectGroup with the tapped position and true, whereas the
 * delayed selections pass false.
 */
package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final PCPVerStickerView stickerView;

    StickerItemClickListener(PCPVerStickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.stickerView.selectGroup(position, true);
    }
}
