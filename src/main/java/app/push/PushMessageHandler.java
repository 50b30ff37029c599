/*
 * Forwards a received push message to the listener held in FCMLib's static field. The constructor
 * stores the message and at once submits the handler to TaskExecutor, so creating a handler is
 * enough to schedule it. dispatchMessage and dispatchError read the listener at call time and do
 * nothing when none is registered.
 */
package app.push;

import lib.fcm.core.FCMLib;

import app.push.api.FCMListener;
import app.push.api.TaskExecutor;

import com.google.firebase.messaging.RemoteMessage;

public class PushMessageHandler extends GuardedTask {

    private final RemoteMessage remoteMessage;

    public PushMessageHandler(RemoteMessage remoteMessage) {
        // The message is stored before the task is submitted, so it is in place whenever the task
        // runs.
        this.remoteMessage = remoteMessage;
        TaskExecutor.execute(this);
    }

    @Override
    protected void dispatchMessage() {
        FCMListener listener = FCMLib.mFCMListener;
        if (listener != null) {
            listener.onMessageReceived(new ReceivedMessage(remoteMessage));
        }
    }


    @Override
    protected void dispatchError(Throwable t) {
        FCMListener listener = FCMLib.mFCMListener;
        if (listener != null) {
            listener.onSendError("dealing failure", new Exception(t.getMessage()));
        }
    }


    @Override
    protected void onComplete() {

    }
}
