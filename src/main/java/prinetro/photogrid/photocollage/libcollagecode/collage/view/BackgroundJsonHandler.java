/*
 * Handles the server's JSON reply for an online background. When the reply has status 1, it reads
 * the image URL from the nested background object and downloads the image into the background
 * cache directory under the given file name. A BackgroundDownloadCallback finishes the download
 * and reads this handler's fields to save the path and deliver the bitmap. A network error or a
 * JSONException while reading the reply shows a toast. A null or empty reply, a missing or
 * different status, or an empty URL ends with nothing done.
 */
package prinetro.photogrid.photocollage.libcollagecode.collage.view;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import prinetro.photogrid.photocollage.base.common.net.HttpRequester;
import prinetro.photogrid.photocollage.insta.lib.onlineImage.ImageDownloader;
import prinetro.photogrid.photocollage.libcollagecode.collage.resource.background.BitmapBackgroundRes;

class BackgroundJsonHandler implements HttpRequester.NetCallback
{
    final PCPTemplateView templateView;
    final Context context;
    /**
     * Name of the file inside the cache directory; it is also the preferences key under which the
     * saved path is stored.
     */
    final String fileName;
    /**
     * Receives the decoded bitmap once the download completes; its presence also decides whether
     * failures are reported.
     */
    final ImageDownloader.ImageLoadCallback downloadCallback;
    final BitmapBackgroundRes backgroundRes;
    
    BackgroundJsonHandler(final PCPTemplateView templateView, final Context context, final String fileName, final ImageDownloader.ImageLoadCallback downloadCallback, final BitmapBackgroundRes backgroundRes) {
        this.templateView = templateView;
        this.context = context;
        this.fileName = fileName;
        this.downloadCallback = downloadCallback;
        this.backgroundRes = backgroundRes;
    }
    
    @Override
    public void onError(final Exception ex) {
        Toast.makeText(this.templateView.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
    }
    
    @Override
    public void onResponse(final String s) {
        if (s != null) {
            if (!s.isEmpty()) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    // A missing or null status means nothing is downloaded; a status that is not
                    // an integer throws and ends in the toast below.
                    if (!jsonObject.isNull("status") && jsonObject.getInt("status") == 1) {
                        // The background field is itself a JSON string and is parsed a second
                        // time; every backslash left in the URL is then removed, so a\b becomes
                        // ab.
                        final String url = new JSONObject(jsonObject.getString("background")).getString("url").replace("\\", "");
                        if (url != null) {
                            if (!url.isEmpty()) {
                                final ImageDownloader downloader = new ImageDownloader();
                                // The cache directory, with any missing parent directories, is
                                // created before the download writes into it.
                                final File file = new File(OnlineBgConfig.bgCacheDir);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // The target is the cache directory plus the file name; with the
                                // file name x.jpg, the image lands at the cache directory followed
                                // by /x.jpg.
                                downloader.download(this.context, url, file.getAbsolutePath() + File.separator + this.fileName, new BackgroundDownloadCallback(this));
                            }
                        }
                    }
                }
                catch (JSONException ex) {
                    Toast.makeText(this.templateView.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
