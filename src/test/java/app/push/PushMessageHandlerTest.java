/*
 * Registers a listener in the static FCMLib.mFCMListener, builds two PushMessageHandlers, and
 * waits for three callbacks. The expected callbacks are both deliveries in order, then one error
 * reporting "dealing failure" with the exception thrown by the listener.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.push.api.FCMListener;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lib.fcm.core.FCMLib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    @After
    public void unregister() {
        // The listener is static, so it is cleared here to keep it from reaching later tests.
        FCMLib.mFCMListener = null;
    }

    private static RemoteMessage message(String title) {
        Bundle extras = new Bundle();
        extras.putString("from", "sender");
        extras.putString("title", title);
        // The expected strings show only title in the data map; "from" does not appear there.
        return new RemoteMessage(extras);
    }

    @Test
    public void pushMessageReachesTheListenerAndItsFailureComesBackAsAnError() throws Exception {
        // The count of three is one callback per message plus the error from the broken one.
        final CountDownLatch done = new CountDownLatch(3);
        // Synchronized because the callbacks may come from another thread.
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        FCMLib.mFCMListener = new FCMListener() {
            @Override
            public void onMessageReceived(ReceivedMessage message) {
                events.add("message " + message.getData());
                // The countdown comes before the throw, so the broken message still counts as
                // delivered.
                done.countDown();
                if ("broken".equals(message.getData().get("title"))) {
                    throw new IllegalStateException("cannot show it");
                }
            }

            @Override
            public void onSendError(String message, Exception e) {
                events.add(message + ": " + e.getMessage());
                done.countDown();
            }
        };

        // Building the handler is the only step the test takes, so construction alone must deliver
        // the message.
        new PushMessageHandler(message("Hello"));
        new PushMessageHandler(message("broken"));
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("message {title=Hello}", events.get(0));
        assertEquals("message {title=broken}", events.get(1));
        assertEquals("dealing failure: cannot show it", events.get(2));
    }
}
