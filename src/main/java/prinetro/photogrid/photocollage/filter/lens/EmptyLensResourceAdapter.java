/*
 * A resource provider with no content, in which every call throws a NullPointerException through
 * throw null.
 */
package prinetro.photogrid.photocollage.filter.lens;

import prinetro.photogrid.photocollage.insta.lib.collagelib.template.CollageTemplate;
import prinetro.photogrid.photocollage.insta.lib.resource.provider.BMWBResProvider;

public class EmptyLensResourceAdapter implements BMWBResProvider {
    // Not implemented
    @Override
    public CollageTemplate getRes(int position) {
        throw null;
    }

    // Not implemented
    @Override
    public int getCount() {
        throw null;
    }
}
