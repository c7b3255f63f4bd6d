/*
 * Turns parameters into a signed Request. buildRequest pairs key and value arrays, and
 * buildRequestFromObject flattens a bean through the provider's Gson. Both end in
 * buildRequestFromMap, which signs the map and drops null values.
 */
package app.shop.core.net.model.base;

import com.fenlatro.app.base.model.http.bean.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.data.cart.ParamsSigner;
import app.network.ApiClientProvider;
import retrofit2.Retrofit;

/** Base of the Retrofit service implementations: builds signed form parameters. */
public class BaseModel {
    /**
     * Taken from the shared provider when the object is constructed, before any subclass field
     * initializer runs.
     */
    public Retrofit retrofit = ApiClientProvider.getInstance().getRetrofit();

    public Request buildRequest(String[] keys, String[] values) {
        Map<String, Object> params = new HashMap<>();
        // values must be at least as long as keys. Null keys give an empty map, and a repeated key
        // keeps its last value.
        for (int i = 0; keys != null && i < keys.length; i++) {
            params.put(keys[i], values[i]);
        }
        return buildRequestFromMap(params);
    }

    public Request buildRequestFromObject(Object object) {
        Map<String, Object> params = new HashMap<>();
        JsonObject json = ApiClientProvider.getInstance().getGson().toJsonTree(object).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return buildRequestFromMap(params);
    }

    /** Null values are left out: a form can't carry them. */
    public Request buildRequestFromMap(Map params) {
        Map<String, Object> signed = new ParamsSigner().sign(params);
        // Removal comes after signing, so the signer sees the map as built, nulls included.
        signed.values().removeIf(v -> v == null);
        return new Request(signed);
    }
}
