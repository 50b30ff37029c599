package prinetro.photogrid.photocollage.insta.lib.resource.view;

import prinetro.photogrid.photocollage.insta.lib.resource.BMWBRes;

/**
 * Told which resource of a list was picked, with its group name, the list size and its position.
 */
public interface OnResourceSelectedListener {
    void onResourceSelected(BMWBRes res, String name, int count, int position);
}
