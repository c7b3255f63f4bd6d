/*
 * Base for one media-info request. start runs fetchMediaInfo on a new background thread unless the
 * task is disabled. The subclass reports the outcome through notifySuccess or notifyFailure, which
 * post the listener call to the main thread. stop sets the stopped flag and calls the subclass's
 * cancel.
 */
package sdk.vod.core.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** A play-info request run off the main thread; its result is posted to the listener on the main thread. */
public abstract class BaseMediaTask {
    private final RequestListener requestListener;
    /**
     * Tied to the main looper, so notify calls made from the worker thread reach the listener on
     * the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly, so a running task does not keep a closed screen's context alive.
     */
    public WeakReference<Context> contextRef;
    public boolean stopped;
    public boolean enabled = true;

    public BaseMediaTask(Context context, RequestListener requestListener) {
        this.contextRef = new WeakReference<>(context);
        this.requestListener = requestListener;
    }

    public abstract void fetchMediaInfo();

    public abstract void cancel();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void start() {
        // A disabled task starts no thread, and the listener never hears from it.
        if (enabled) {
            // Each call starts another thread, so calling start twice runs the request twice.
            new Thread(this::fetchMediaInfo).start();
        }
    }

    public void stop() {
        // The flag is set before cancel runs, so a subclass can check it while cancelling.
        stopped = true;
        cancel();
    }

    @SuppressWarnings("unchecked")
    public void notifySuccess(Object result, String requestId) {
        if (requestListener != null) {
            // Without a listener the result is dropped.
            handler.post(() -> requestListener.onSuccess(result, requestId));
        }
    }

    public void notifyFailure(int code, String message, String requestId) {
        if (requestListener != null) {
            handler.post(() -> requestListener.onFail(code, message, requestId));
        }
    }

    public interface RequestListener<T> {
        void onSuccess(T result, String requestId);

        void onFail(int code, String message, String requestId);
    }
}
