package prinetro.photogrid.photocollage.view;

/**
 * Reports the start of work and text messages.
 */
public interface FilterCallback {

    void onStart();
    void onMessage(String message);
}
