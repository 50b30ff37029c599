/*
 * Extends the base image resource with a GPU filter type that can only be set; nothing here reads
 * it back.
 */
package prinetro.photogrid.photocollage.effect.lens.resource;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

public class LensImageRes extends BMWBImageRes {
    private GPUFilterType filterType;

    public void setFilterType(GPUFilterType filterType) {
        this.filterType = filterType;
    }
}
