package prinetro.photogrid.photocollage.insta.lib.io;

/**
 * Where a resource's files are read from: the app's assets or the device storage.
 */
public enum BMFileLocation {
    ASSERT, SDCARD
}
