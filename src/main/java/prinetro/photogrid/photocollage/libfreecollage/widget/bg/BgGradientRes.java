package prinetro.photogrid.photocollage.libfreecollage.widget.bg;

import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.GradientBackgroundRes;

/**
 * A gradient background of the free collage's background panel.
 */
public class BgGradientRes extends GradientBackgroundRes {
}
