/*
 * Reads a whole asset into memory in 4 KB chunks and decodes it as UTF-8 text, returning null when
 * the asset is missing or can't be read.
 */
package prinetro.photogrid.photocollage.base.core.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads text files of the app's assets.
 */
public class AssetUtil {

    /**
     * The file's text as UTF-8; null if it can't be read.
     */
    public static String readAssetText(Context context, String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The loop ends when read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after all bytes are collected, so a multi-byte character split
            // across two chunks stays intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
