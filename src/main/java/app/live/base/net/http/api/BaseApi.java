/*
 * Base class whose request signs a parameter map, posts it on an IO thread and answers on the main
 * thread through ApiCallback. The data field is converted to the type argument that the callback's
 * subclass declares. Status 1 goes to onSuccess, and any other status goes to onFailure with the
 * info text and whatever data could still be converted. A transport error goes to onError.
 */
package app.live.base.net.http.api;

import com.fenlatro.app.base.model.http.exception.ResponseThrowable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Map;

import app.base.net.config.ApiConfig;
import app.data.cart.ParamsSigner;
import app.live.base.net.http.api.callback.ApiCallback;
import app.network.ApiClientProvider;
import app.network.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/** Base of the API facades: posts signed parameters to a path and reads the reply envelope. */
public class BaseApi {
    public final ParamsSigner signer = new ParamsSigner();

    public ApiConfig getApiConfig() {
        return new ApiConfig(ApiClientProvider.baseUrl);
    }

    public Retrofit getRetrofit() {
        return ApiClientProvider.getInstance().getRetrofit();
    }

    public <T> void request(String path, Map params, final ApiCallback<T> callback) {
        final Gson gson = ApiClientProvider.getInstance().getGson();
        // Taken from the callback's generic superclass: an anonymous ApiCallback<Foo> gives Foo,
        // and a raw one gives Object.
        final Type type = callback.getDataType();
        @SuppressWarnings("unchecked")
        Map<String, Object> signed = signer.sign((Map<String, Object>) params);
        getRetrofit().create(ApiService.class).post(path, signed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    JsonElement data = body.get("data");
                    if (body.has("status") && body.get("status").getAsInt() == 1) {
                        callback.onSuccess(data == null || data.isJsonNull() ? null : gson.<T>fromJson(data, type));
                        return;
                    }
                    T result = null;
                    try {
                        // Conversion errors are caught only here; on the success path a mismatch
                        // escapes the lambda, and RxJava routes it to onError instead.
                        result = data == null || data.isJsonNull() ? null : gson.<T>fromJson(data, type);
                    } catch (RuntimeException ignored) {
                        // a failure's data need not have the success shape
                    }
                    JsonElement info = body.get("info");
                    // A missing info gives an empty message, which ApiCallback.onFailure still
                    // shows when an owner is set.
                    String message = info == null || info.isJsonNull() ? "" : info.getAsString();
                    callback.onFailure(message, result, new ResponseThrowable(message));
                }, callback::onError);
    }
}
