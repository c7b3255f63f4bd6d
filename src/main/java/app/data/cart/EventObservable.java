/*
 * Delivers each success or error value to LiveData observers, setting it at once on the main
 * thread and posting it from any other thread.
 */
package app.data.cart;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** LiveData that carries request outcomes to the screen. */
public class EventObservable<T> extends MutableLiveData<T> {
    public void notifySuccess(T event) {
        publish(event);
    }

    public void notifyError(T event) {
        publish(event);
    }

    private void publish(T event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(event);
        } else {
            postValue(event);
        }
    }
}
