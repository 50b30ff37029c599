package prinetro.photogrid.photocollage.libcollage.resource.background;

import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;

/**
 * A gradient background of the background lists; the texture id or resize mode is its gradient
 * type.
 */
public class GradientBackground extends GradientBackgroundRes {

    public void setTextureId(int textureId) {
        setGradientType(textureId);
    }

    public void setResizeMode(int resizeMode) {
        setGradientType(resizeMode);
    }
}
