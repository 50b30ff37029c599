package app.push;

/**
 * A task whose failure is reported instead of thrown: run dispatches the message, hands any throw
 * to dispatchError, and always ends with onComplete.
 */
public abstract class GuardedTask implements Runnable {

    @Override
    public final void run() {
        try {
            dispatchMessage();
        } catch (Throwable t) {
            dispatchError(t);
        }
        onComplete();
    }

    protected abstract void dispatchMessage();

    protected abstract void dispatchError(Throwable t);

    protected abstract void onComplete();
}
