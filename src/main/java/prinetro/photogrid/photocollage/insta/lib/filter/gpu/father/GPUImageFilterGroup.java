/*
 * Runs each member's process in turn on the same pixel array, so each member sees the previous
 * one's output and mixes in its own intensity.
 */
package prinetro.photogrid.photocollage.insta.lib.filter.gpu.father;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies its filters one after another, in the order they were added.
 */
public class GPUImageFilterGroup extends GPUImageFilter {
    private List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        // The list passed in is copied, so later changes to the caller's list don't reach the
        // group.
        this.filters = new ArrayList<>(filters);
    }

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    /**
     * Returns the live list: adding or removing through it changes what the group renders.
     */
    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    /** Copies each of its filters too. */
    @Override
    public GPUImageFilterGroup copy() {
        // super.copy clones the group field by field, so the clone would share this list;
        // replacing it and copying each member lets the copy's filters change apart.
        GPUImageFilterGroup copy = (GPUImageFilterGroup) super.copy();
        copy.filters = new ArrayList<>();
        for (GPUImageFilter filter : filters) {
            copy.filters.add(filter.copy());
        }
        return copy;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        for (GPUImageFilter filter : filters) {
            // Members go through process, not apply, so each one's own intensity is mixed in; the
            // group's intensity is then mixed over the whole result by the base process that
            // called this.
            filter.process(pixels, width, height);
        }
    }

    @Override
    public void destroy() {
        // Passes destroy on to every member.
        for (GPUImageFilter filter : filters) {
            filter.destroy();
        }
    }
}
