package prinetro.photogrid.photocollage.libphotoselect.photoselect;

import android.widget.CompoundButton;

/**
 * Shows the cell's selection mark while its checkbox is checked.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LibPhotoItemView2 view;

    CheckChangeListener(LibPhotoItemView2 view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.setSelectViewVisable(isChecked);
    }
}
