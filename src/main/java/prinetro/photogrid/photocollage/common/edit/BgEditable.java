package prinetro.photogrid.photocollage.common.edit;

/**
 * Marks a view of the free collage editor that edits its background or layers.
 */
public interface BgEditable {
}
