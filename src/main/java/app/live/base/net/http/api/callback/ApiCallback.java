package app.live.base.net.http.api.callback;

import android.util.Log;

import app.core.base.widget.toast.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of one API request: onSuccess with the converted data when the server answers status 1,
 * onFailure with the server's message otherwise, onError when no answer could be read.
 */
public abstract class ApiCallback<T> {
    public Object owner;
    public boolean loading;

    public ApiCallback(Object owner) {
        this(owner, false);
    }

    public ApiCallback(Object owner, boolean loading) {
        this.owner = owner;
        this.loading = loading;
    }

    public abstract void onSuccess(T result);

    /** Logs the server's message, and shows it when the request has an owner (a screen or its view model). */
    public void onFailure(String message, T result, Throwable tr) {
        Log.w("ApiCallback", "failure: " + message);
        if (owner != null) {
            ToastUtils.show(message);
        }
    }

    public void onError(Throwable e) {
        Log.w("ApiCallback", "error", e);
    }

    /** The type the data is converted to: the type argument of the caller's subclass. */
    public Type getDataType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
