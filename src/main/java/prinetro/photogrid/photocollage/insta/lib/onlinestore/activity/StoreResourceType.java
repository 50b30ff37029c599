package prinetro.photogrid.photocollage.insta.lib.onlinestore.activity;

/**
 * Kinds of downloadable material of the online store; each names its cache folder.
 */
public class StoreResourceType {
    public static final String BACKGROUND = "background";
}
