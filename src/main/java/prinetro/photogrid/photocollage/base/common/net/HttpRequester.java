package prinetro.photogrid.photocollage.base.common.net;

import prinetro.photogrid.photocollage.lib.net.request.NetRequest;

/**
 * Fetches the text of a URL in the background and reports it on the main thread.
 */
public class HttpRequester {

    /**
     * Told the response body, or the failure.
     */
    public interface NetCallback {
        void onResponse(String response);

        void onError(Exception e);
    }

    public static void get(String url, final NetCallback callback) {
        NetRequest.get(url, new NetRequest.NetCallback() {
            @Override
            public void onRequestDidFinishLoad(String response) {
                callback.onResponse(response);
            }

            @Override
            public void onRequestDidFailedStatus(Exception e) {
                callback.onError(e);
            }
        });
    }
}
