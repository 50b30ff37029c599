package prinetro.photogrid.photocollage.editor.background;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

/**
 * A background image of the free collage, which may come with a picture laid over the photos.
 */
public abstract class BackgroundItem extends BMWBImageRes {

    /**
     * Asset path of the picture laid over the photos; null or empty when there is none.
     */
    public abstract String getForegroundPath();
}
