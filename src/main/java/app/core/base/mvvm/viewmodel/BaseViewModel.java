package app.core.base.mvvm.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens' view models. The screen attaches itself as lifecycle owner, so observe only
 * needs the data and the observer. Subscriptions end when the view model is cleared.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    private LifecycleOwner owner;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The view model of the class named by the type argument of the screen's nearest parameterised
     * superclass below base, attached to the screen; null when no superclass names one.
     */
    @SuppressWarnings("unchecked")
    public static <VM extends BaseViewModel, S extends ViewModelStoreOwner & LifecycleOwner> VM create(S screen, Class<?> base) {
        Type type = screen.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && type instanceof Class && type != base) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        VM vm = new ViewModelProvider(screen, new ViewModelProvider.NewInstanceFactory())
                .get((Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0]);
        vm.attach(screen);
        return vm;
    }

    public void attach(LifecycleOwner owner) {
        this.owner = owner;
    }

    public <T> void observe(LiveData<T> data, Observer<? super T> observer) {
        LifecycleOwner target = owner;
        if (owner instanceof Fragment) {
            LifecycleOwner viewOwner = ((Fragment) owner).getViewLifecycleOwnerLiveData().getValue();
            if (viewOwner != null) {
                target = viewOwner;
            }
        }
        data.observe(target, observer);
    }

    public void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }

    @Override
    protected void onCleared() {
        subscriptions.clear();
    }
}
