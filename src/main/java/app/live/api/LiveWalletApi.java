/*
 * Wraps wallet, order, product and statistics endpoints, with each method handing a fixed path, a
 * parameter map and a typed callback to the inherited request method. It does not override
 * getRetrofit, so unlike LiveRoomApi it relies on whatever BaseApi supplies. getInstance shares
 * one lazily built object.
 */
package app.live.api;

import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.lives.model.CreatOrderGiftBean;
import com.fenlatro.lives.model.OpenLiveOrderBean;
import com.fenlatro.lives.model.TangguoCoinBean;
import com.fenlatro.video.app.mainui.bean.LiveDataBean;
import com.fenlatro.video.app.mainui.bean.SearchBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.live.base.net.http.api.BaseApi;
import app.live.base.net.http.api.callback.ApiCallback;

public class LiveWalletApi extends BaseApi {

    public static volatile LiveWalletApi instance;
    public static LiveWalletApi getInstance() {
        if (instance == null) {
            synchronized (LiveWalletApi.class) {
                if (instance == null){
                    instance = new LiveWalletApi();
                }
            }
        }
        return instance;
    }

    public LiveWalletApi() {

    }

    // 直播-创建金币充值订单
    public  void createGoldOrder(Map map, ApiCallback<CreatOrderGiftBean> callback){
        request("livevideo/gift/GoldRechargeOrderCreate",map,callback);
    }

    /**
     * Convenience form of createGoldOrder: it builds a map holding only the key number, so no
     * other parameters are sent to that endpoint.
     */
    public  void createGoldOrderByNumber(String number, ApiCallback<CreatOrderGiftBean> callback){
        Map<String,String> map = new HashMap<>();
        map.put("number",number);
        request("livevideo/gift/GoldRechargeOrderCreate",map,callback);
    }


    // 账户授权校验
    public void getBiuAuth(Map map, ApiCallback<String> callback) {
        request("livevideo/rooms/BiuAuth", map, callback);
    }



    // 查看钱包相关信息
    public void listWallets(Map map, ApiCallback<List<TangguoCoinBean>> callback) {
        request("livevideo/candy/Wallets", map, callback);
    }

    // 查看直播数据
    public void getLiveData(int day, ApiCallback<LiveDataBean> callback) {
        HashMap<String, String> map = new HashMap<>();
        // The int is sent as its decimal string; for example, 7 becomes "7".
        map.put("day",day+"");
        request("livevideo/rooms/LiveData", map, callback);
    }

    /**
     * Uses a basic/ path rather than livevideo/ and pages ProductEntity.
     */
    public void listProducts(Map map, ApiCallback<PageData<ProductEntity>> callback) {
        request("basic/product/Listss", map, callback);
    }

    public void createLiveApplyOrder(ApiCallback<OpenLiveOrderBean> callback) {
        // Takes no parameters and passes null as the map.
        request("livevideo/rooms/LiveApplyOrderCreate",null,callback);
    }

    public void searchFans(Map map, ApiCallback<PageData<SearchBean>> callback) {
        request("user/fans/Search",map,callback);
    }
}
