package prinetro.photogrid.photocollage.libfreecollage.res.resource.background.mg;

import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BackgroundResourceManager;

/**
 * The plain colour backgrounds of the collage libraries, for the free collage's colour panel.
 */
public class BackgroundResProvider extends BackgroundResourceManager {
}
