/*
 * Fetches product page data through one BaseApi. The product detail goes straight to the caller's
 * callback. The recommended list and the rules text are written to LiveData fields for the page to
 * observe. Only onSuccess is overridden, so these fields change only on a successful reply and
 * keep their earlier value otherwise.
 */
package core.common.app.presenter;

import androidx.lifecycle.MutableLiveData;

import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.mall.bean.ProductDetailBean;

import java.util.Map;

import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.live.base.net.http.api.BaseApi;
import app.live.base.net.http.api.callback.ApiCallback;

/** View model of the product page: the product itself, the shop's recommended products and a rules text. */
public class CommodityPresenter extends BaseViewModel {
    public final MutableLiveData<PageData<ProductEntity>> recommendData = new MutableLiveData<>();
    public final MutableLiveData<String> rulesData = new MutableLiveData<>();
    private final BaseApi api = new BaseApi();

    /**
     * Unlike the other two requests, the result is not kept here; each caller handles its own
     * reply.
     */
    public void getProductDetail(Map<String, Object> params, ApiCallback<ProductDetailBean> callback) {
        api.request("basic/product/Info", params, callback);
    }

    public void getRecommendProducts(Map<String, Object> params) {
        api.request("basic/product/Listss", params, new ApiCallback<PageData<ProductEntity>>(this) {
            @Override
            public void onSuccess(PageData<ProductEntity> result) {
                // setValue, unlike postValue, must be called on the main thread, so onSuccess has
                // to run there.
                recommendData.setValue(result);
            }
        });
    }

    public void getRules(Map<String, Object> params) {
        api.request("basic/rule/Info", params, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                // Holds the last rules text received; a later call replaces it.
                rulesData.setValue(result);
            }
        });
    }
}
