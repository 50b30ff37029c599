package prinetro.photogrid.photocollage.libcollagecode.collage.resource.background;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

/**
 * A background picture: its icon and its image, with the fit type saying whether it is tiled or
 * scaled over the collage.
 */
public class BitmapBackgroundRes extends BMWBImageRes {

    /** Tells two backgrounds apart: the same name gives the same id. */
    public int getBackgroundId() {
        return name == null ? 0 : name.hashCode();
    }
}
