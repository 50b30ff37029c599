/*
 * An image resource that also records which GPU filter it stands for.
 */
package prinetro.photogrid.photocollage.filter.lens;

import prinetro.photogrid.photocollage.insta.lib.filter.gpu.GPUFilterType;
import prinetro.photogrid.photocollage.insta.lib.resource.BMWBImageRes;

public class LensImageRes extends BMWBImageRes {
    /**
     * Set through setFilterType and left null until that is called.
     */
    private GPUFilterType filterType;

    public void setFilterType(GPUFilterType filterType) {
        this.filterType = filterType;
    }
}
