package prinetro.photogrid.photocollage.ui.base;

/**
 * Marks a part of the filter bar.
 */
public interface UiComponent {
}
