package prinetro.photogrid.photocollage.material;

/**
 * Marks a class that supplies or prepares downloaded materials.
 */
public interface MaterialSource {
}
