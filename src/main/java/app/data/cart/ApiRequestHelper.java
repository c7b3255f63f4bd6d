/*
 * Every public method passes its parameters through the signer and sends them to the matching
 * form-encoded POST endpoint. Each subscribes on the io scheduler so the network call leaves the
 * caller's thread, and callers pick the observe thread themselves. request goes to the shop detail
 * endpoint.
 */
package app.data.cart;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;

import java.util.Map;

import app.network.ApiClientProvider;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Signed form requests of the shell: app config, region list, hot cities, live-socket token, activity banner, shop info. */
public class ApiRequestHelper {
    /**
     * Retrofit implements this interface: each call posts the map entries as form fields to a path
     * relative to the shared Retrofit's base URL, and null keys or values are rejected.
     */
    public interface Service {
        @FormUrlEncoded
        @POST("basic/config/Info")
        Observable<BaseEntity> getConfig(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("basic/area/Lists")
        Observable<BaseEntity> getAreaList(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("basic/hotcity/Lists")
        Observable<BaseEntity> getHotCities(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("user/socket/GetToken")
        Observable<BaseEntity> getSocketToken(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("basic/active/Info")
        Observable<BaseEntity> getActiveInfo(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("offline/shop/Detail")
        Observable<BaseEntity> request(@FieldMap Map<String, Object> params);
    }

    private final ParamsSigner signer = new ParamsSigner();
    /**
     * Created from the shared Retrofit of ApiClientProvider when this helper is constructed.
     */
    private final Service service = ApiClientProvider.getInstance().getRetrofit().create(Service.class);

    public Observable<BaseEntity> getConfig(Map<String, Object> params) {
        // Nothing is sent until subscription, and each subscription makes a new request.
        return service.getConfig(signer.sign(params)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getAreaList(Map<String, Object> params) {
        return service.getAreaList(signer.sign(params)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getHotCities(Map<String, Object> params) {
        return service.getHotCities(signer.sign(params)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSocketToken(Map<String, Object> params) {
        return service.getSocketToken(signer.sign(params)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getActiveInfo(Map<String, Object> params) {
        return service.getActiveInfo(signer.sign(params)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> request(Map<String, Object> params) {
        return service.request(signer.sign(params)).subscribeOn(Schedulers.io());
    }
}
