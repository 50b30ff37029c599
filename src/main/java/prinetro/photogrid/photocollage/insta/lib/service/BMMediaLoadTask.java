package prinetro.photogrid.photocollage.insta.lib.service;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Loads all albums of the device in the background and hands them to the callback on the main
 * thread.
 */
public class BMMediaLoadTask extends AsyncTask<Void, Void, MediaLoaderResult> {
    private final Context context;
    private OnMediaLoadedListener callback;

    public BMMediaLoadTask(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setCallback(OnMediaLoadedListener callback) {
        this.callback = callback;
    }

    @Override
    protected MediaLoaderResult doInBackground(Void... params) {
        return new MediaLoader().load(context);
    }

    @Override
    protected void onPostExecute(MediaLoaderResult result) {
        if (callback != null) {
            callback.onMediaLoaded(result);
        }
    }
}
