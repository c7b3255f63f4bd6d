package app.network;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Posts form parameters to a path relative to the base URL and returns the reply envelope. */
public interface ApiService {
    @FormUrlEncoded
    @POST
    Observable<JsonObject> post(@Url String path, @FieldMap Map<String, Object> params);
}
