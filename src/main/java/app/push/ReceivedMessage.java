package app.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A received push message's data, as the app's listener sees it.
 */
public class ReceivedMessage {
    private final Map<String, String> data;

    public ReceivedMessage(RemoteMessage remoteMessage) {
        data = remoteMessage.getData();
    }

    public Map<String, String> getData() {
        return data;
    }
}
