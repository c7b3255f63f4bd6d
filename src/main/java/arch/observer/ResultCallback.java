package arch.observer;

import androidx.lifecycle.Observer;

/** Observer of a view model's LiveData that hands each new value to onResult. */
public abstract class ResultCallback<T> implements Observer<T> {

    public abstract void onResult(T obj);

    @Override
    public void onChanged(T t) {
        onResult(t);
    }
}
