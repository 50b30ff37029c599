package prinetro.photogrid.photocollage.online.sticker.download;

/**
 * Preference files and keys of the online sticker store.
 */
public class StickerKeys {
    public static final String STORE_NAME = "sticker_store";
    public static final String CONFIG_KEY = "sticker_config";
    public static final String UNLOCKED_STICKERS = "sticker_unlocked";
}
