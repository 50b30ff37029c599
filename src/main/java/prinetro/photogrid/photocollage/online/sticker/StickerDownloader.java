package prinetro.photogrid.photocollage.online.sticker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Fetches the locked sticker groups of the online sticker config for a sticker list, which
 * registers to hear of them.
 */
public class StickerDownloader {
    private Context context;
    private DownloadCallback callback;

    /**
     * Told of the downloads of a sticker list.
     */
    public interface DownloadCallback {
    }

    public interface StickerDownloadListener extends DownloadCallback {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void setDownloadListener(StickerDownloadListener listener) {
        setCallback(listener);
    }

    /**
     * Whether a download can start now: the device is online.
     */
    public boolean canDownload(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
