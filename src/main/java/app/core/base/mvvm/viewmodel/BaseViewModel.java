package app.core.base.mvvm.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens' view models. The screen attaches itself as lifecycle owner, so observe only
 * needs the data and the observer. Subscriptions end when the view model is cleared.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    private LifecycleOwner owner;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void attach(LifecycleOwner owner) {
        this.owner = owner;
    }

    public <T> void observe(LiveData<T> data, Observer<? super T> observer) {
        data.observe(owner, observer);
    }

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    @Override
    protected void onCleared() {
        subscriptions.clear();
    }
}
