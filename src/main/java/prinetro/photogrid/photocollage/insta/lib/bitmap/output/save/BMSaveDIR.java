package prinetro.photogrid.photocollage.insta.lib.bitmap.output.save;

/**
 * Folder a finished picture is saved to: the app's folder in the shared Pictures directory.
 */
public enum BMSaveDIR {
    PICTURESAPPDIR
}
