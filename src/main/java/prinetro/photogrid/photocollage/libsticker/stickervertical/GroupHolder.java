package prinetro.photogrid.photocollage.libsticker.stickervertical;

import android.widget.ImageView;

/**
 * A cell of a group's page in the panel.
 */
class GroupHolder {
    final PCPVerStickerView owner;
    final ImageView image;

    GroupHolder(PCPVerStickerView owner, ImageView image) {
        this.owner = owner;
        this.image = image;
    }
}
