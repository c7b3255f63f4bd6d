/*
 * Base observer for one request: each emitted reply is passed to the subclass's onSuccess, the
 * subscription is added to the given CompositeDisposable, and errors are only logged.
 */
package app.data.observer;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Observer of one request: the reply goes to onSuccess; the subscription joins the given set. */
public abstract class ApiObserver<T> implements Observer<T> {
    public Context context;
    public CompositeDisposable disposables;

    public ApiObserver(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    public abstract void onSuccess(T result);

    @Override
    public void onSubscribe(Disposable d) {
        // With a null set the subscription is tracked nowhere, so it cannot be disposed together
        // with the others.
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("ApiObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
