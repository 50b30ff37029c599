package prinetro.photogrid.photocollage.layout.border;

/**
 * Marks a part of a collage layout that can show a border.
 */
public interface BorderToggleable {
}
