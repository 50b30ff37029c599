package prinetro.photogrid.photocollage.insta.lib.resource.provider;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * A source of resource-list entries.
 */
public interface BMWBResProvider {
    int getCount();

    BMWBRes getRes(int index);
}
