/*
 * Base RxJava observer for repository requests: subclasses handle each value in onResult. Errors
 * are only logged unless a subclass overrides onError, and completion does nothing.
 */
package client.core.app.im.callback;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

/** Observer of one data request: each value goes to onResult. */
public abstract class DataCallback<T> extends DisposableObserver<T> {
    private Object view;
    private String loadingText;

    public DataCallback() {
    }

    public DataCallback(Object view, String loadingText) {
        this.view = view;
        this.loadingText = loadingText;
    }

    public abstract void onResult(T result);

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        // Failures reach no UI from here; override this to show them.
        Log.w("DataCallback", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
