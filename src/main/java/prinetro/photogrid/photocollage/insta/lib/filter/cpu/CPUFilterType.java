package prinetro.photogrid.photocollage.insta.lib.filter.cpu;

/**
 * The CPU effects; NOFILTER keeps the picture.
 */
public enum CPUFilterType {
    NOFILTER
}
