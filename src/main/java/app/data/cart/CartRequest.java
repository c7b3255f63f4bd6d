package app.data.cart;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClientProvider;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Signed cart-side requests: moving cart products to the favourites. */
public class CartRequest {
    public interface Service {
        @FormUrlEncoded
        @POST("user/favorite/Add")
        Observable<BaseEntity> addCollection(@FieldMap Map<String, Object> params);
    }

    private final ParamsSigner signer = new ParamsSigner();
    private final Service service = ApiClientProvider.getInstance().getRetrofit().create(Service.class);

    public Observable<BaseEntity> addCollection(Map<String, String> data) {
        return service.addCollection(signer.sign(new HashMap<>(data))).subscribeOn(Schedulers.io());
    }
}
