package prinetro.photogrid.photocollage.base.util.color.picker;

/**
 * Told the colour picked in a colour picker.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
