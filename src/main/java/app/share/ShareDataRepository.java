/*
 * Fetches share data through Retrofit: getShareData runs the caller's parameters through
 * ParamsSigner, then subscribes the request on the IO scheduler.
 */
package app.share;

import com.fenlatro.app.base.fragment.mall.model.BaseEntity;

import app.data.cart.ParamsSigner;
import app.network.ApiClientProvider;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Retrofit;

public class ShareDataRepository {

    public ShareDataApi api;
    public ParamsSigner signer = new ParamsSigner();

    public ShareDataRepository() {
        Retrofit mRetrofit = ApiClientProvider.getInstance().getRetrofit();
        api = mRetrofit.create(ShareDataApi.class);
    }

    public Observable<BaseEntity> getShareData(Map<String, Object> params) {
        // The signed map, not the caller's map, is what gets sent; the caller chooses the
        // observing thread.
        Map<String, Object> signed = signer.sign(params);
        return api.fetchShareData(signed).subscribeOn(Schedulers.io());
    }
}
