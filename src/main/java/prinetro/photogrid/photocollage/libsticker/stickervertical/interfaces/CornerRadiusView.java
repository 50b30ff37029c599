package prinetro.photogrid.photocollage.libsticker.stickervertical.interfaces;

/**
 * A view whose corners are rounded by a radius in pixels.
 */
public interface CornerRadiusView {
    void setCornerRadius(float cornerRadius);
}
