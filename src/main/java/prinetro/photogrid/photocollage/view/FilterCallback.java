package prinetro.photogrid.photocollage.view;

/**
 * Reports that a filter has been applied, or the message of its failure.
 */
public interface FilterCallback {

    void onFilterApplied();
    void onFilterError(String message);
}
