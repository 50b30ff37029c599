package prinetro.photogrid.photocollage.insta.lib.service;

/**
 * Options of an album load; the load reads every image of the device.
 */
public class BMMediaOptions {
}
