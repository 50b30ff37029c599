package c.a.b;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the obfuscated ad SDK's process-wide manager (c.a.b, not served): it keeps the
 * configuration it is given and contacts no server.
 */
public class h {
    private static h instance;
    private e config;

    private h() {
    }

    public static synchronized h a() {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    /** Whether the SDK may start in this process: always, as nothing here needs a server. */
    public boolean a(Context context) {
        return true;
    }

    /** Starts the SDK with config; the listener may be null. */
    public void a(Context context, e config, Object listener, boolean debug) {
        this.config = config;
        Log.i("c.a.b", "started for app " + config.appId + ", channel " + config.channelId);
    }

    /** Stops the SDK. */
    public void b(Context context) {
        config = null;
    }
}
