/*
 * Holds canvas limits of 960 by 960 and a ready flag; nothing here sets the flag, so isReady
 * returns false.
 */
package prinetro.photogrid.photocollage.settings;

public class CanvasConfig {
    private boolean ready;

    private int maxWidth = 960;
    private int maxHeight = 960;

    public CanvasConfig() {
    }

    public boolean isReady() {
        return ready;
    }

}
