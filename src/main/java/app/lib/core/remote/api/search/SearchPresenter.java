/*
 * Builds parameter maps from key and value arrays or from a bean, then signs them and posts them
 * through the shared client. The reply goes to one callback on the main thread under the caller's
 * request code. Status 1 gives the data as text, while any other status or a transport error gives
 * null, so one callback can tell several requests apart by their code.
 */
package app.lib.core.remote.api.search;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import app.core.base.widget.toast.ToastUtils;
import app.data.cart.ParamsSigner;
import app.network.ApiClientProvider;
import app.network.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Posts signed params to a path and hands the reply's data to the callback as text under the caller's code. */
public class SearchPresenter {

    private SearchCallback callback;

    public SearchPresenter(SearchCallback callback) {
        this.callback = callback;
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    public Gson getGson() {
        return ApiClientProvider.getInstance().getGson();
    }

    /**
     * Keys and values pair by index, so values must be at least as long as keys, and a repeated
     * key keeps its last value.
     */
    public Map<String, Object> buildParams(String[] keys, String[] values) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        return params;
    }

    public Map<String, Object> buildBeanParams(Object bean) {
        // The bean is round-tripped through JSON, so the map holds only the fields Gson writes,
        // and its numbers come back as Double.
        return getGson().fromJson(getGson().toJson(bean), new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** Null values (a field never filled, such as no location) are left out: a form can't carry them. */
    public void request(String path, Map<String, Object> params, boolean showDialog, final int code) {
        Map<String, Object> signed = new ParamsSigner().sign(params);
        signed.values().removeIf(v -> v == null);
        ApiClientProvider.getInstance().getRetrofit().create(ApiService.class).post(path, signed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    String result = null;
                    if (body.has("status") && body.get("status").getAsInt() == 1) {
                        JsonElement data = body.get("data");
                        // Example: data "abc" gives abc without quotes, and data {"id":1} gives
                        // its JSON text. Missing or null data gives "", which keeps a success
                        // apart from the null of a failure.
                        result = data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                    } else if (body.has("info") && !body.get("info").isJsonNull()) {
                        ToastUtils.show(body.get("info").getAsString());
                    }
                    deliver(code, result);
                }, e -> deliver(code, null));
    }

    private void deliver(int code, String result) {
        if (callback != null) {
            callback.onResult(code, result);
        }
    }
}
