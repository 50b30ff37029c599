package prinetro.photogrid.photocollage.insta.lib.border.res;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

/**
 * A border that can be put around a picture, shown in the border list by its icon.
 */
public class BMWBBorderRes extends BMWBImageRes {
}
