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

/**
 * Signed cart-side requests: a product's variant for a spec choice, adding a variant to the cart,
 * moving cart products to the favourites.
 */
public class CartRequest {
    public interface Service {
        @FormUrlEncoded
        @POST("user/favorite/Add")
        Observable<BaseEntity> addCollection(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("basic/product_ext/Info")
        Observable<BaseEntity> getProductAttribute(@FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST("buyer/cart/Add")
        Observable<BaseEntity> addCart(@FieldMap Map<String, Object> params);
    }

    private final ParamsSigner signer = new ParamsSigner();
    private final Service service = ApiClientProvider.getInstance().getRetrofit().create(Service.class);

    public Observable<BaseEntity> addCollection(Map<String, String> data) {
        return service.addCollection(signer.sign(new HashMap<>(data))).subscribeOn(Schedulers.io());
    }

    /** The variant of product "id" for "spec" ("specId:valueId;..."): its ext id, stock and prices. */
    public Observable<BaseEntity> getProductAttribute(Map<String, Object> params) {
        return service.getProductAttribute(signer.sign(params)).subscribeOn(Schedulers.io());
    }

    /** Adds "num" of the variant "product_ext_id" to the signed-in user's cart. */
    public Observable<BaseEntity> addCart(Map<String, Object> params) {
        return service.addCart(signer.sign(params)).subscribeOn(Schedulers.io());
    }
}
