package prinetro.photogrid.photocollage.insta.instatextview.edit;

import android.view.View;

/**
 * Opens or closes the basic panels (colour, shadow, stroke) under the colour gallery.
 */
class ColorGalleryTabClick implements View.OnClickListener {
    final PCPEditTextView2 editView;

    ColorGalleryTabClick(PCPEditTextView2 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View view) {
        boolean open = editView.panelFrame.getVisibility() != View.VISIBLE;
        editView.panelFrame.setVisibility(open ? View.VISIBLE : View.GONE);
        view.setSelected(open);
    }
}
