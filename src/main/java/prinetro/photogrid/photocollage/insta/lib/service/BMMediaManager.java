package prinetro.photogrid.photocollage.insta.lib.service;

/**
 * Registers a screen as a user of the media load thread; each register is paired with an
 * unregister.
 */
public class BMMediaManager {

    public static void register() {
        MediaLoadService.start();
    }

    public static void unregister() {
        MediaLoadService.stop();
    }
}
