package prinetro.photogrid.photocollage.view;

import android.widget.CompoundButton;

/**
 * Shows the cell's selection overlay while its checkbox is checked.
 */
class PhotoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoItemView2 view;

    PhotoCheckListener(PhotoItemView2 view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.setSelectViewVisable(isChecked);
    }
}
