package lib.fcm.core;

import app.push.api.FCMListener;

/**
 * Stand-in for the push library's entry point (lib.fcm.core, not served): the app's listener for
 * received messages, read by app.push.PushMessageHandler.
 */
public class FCMLib {
    public static FCMListener mFCMListener;
}
