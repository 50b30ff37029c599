package prinetro.photogrid.photocollage.insta.lib.resource.provider;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * A source of resource-list entries. Implementations override one of getRes, getItem, getResource,
 * getBorderRes or getSticker; the others reach it.
 */
public interface BMWBResProvider {
    int getCount();

    default BMWBRes getRes(int index) {
        return getItem(index);
    }

    default BMWBRes getItem(int index) {
        return getResource(index);
    }

    default BMWBRes getResource(int index) {
        return getBorderRes(index);
    }

    default BMWBRes getBorderRes(int index) {
        return getSticker(index);
    }

    default BMWBRes getSticker(int index) {
        return getRes(index);
    }
}
