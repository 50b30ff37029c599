package app.push.api;

import app.push.ReceivedMessage;

/**
 * Stand-in for the push library's listener (app.push.api, not served).
 */
public interface FCMListener {
    void onMessageReceived(ReceivedMessage message);

    void onSendError(String message, Exception e);
}
