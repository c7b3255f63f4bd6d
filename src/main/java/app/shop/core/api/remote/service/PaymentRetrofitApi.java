/*
 * Retrofit interface for recharge and payment creation, payment status and rules, the area list,
 * user info and log upload configuration. Each method is a form-encoded POST of one field map and
 * returns an Observable of the parsed Result.
 */
package app.shop.core.api.remote.service;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.pojo.LogUploadConfig;
import com.fenlatro.app.pojo.OrderPayRule;
import com.fenlatro.app.pojo.PayParams;
import com.fenlatro.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Payment, recharge, region and account endpoints; each posts the signed form parameters of PaymentServiceImpl. */
public interface PaymentRetrofitApi {
    @FormUrlEncoded
    @POST("pay/recharge/Rule")
    Observable<Result<RechargeWay.RecharRule>> getRechargeRule(@FieldMap Map<String, Object> map);

    /**
     * The area list is the one call here whose data parses into a list, of City entries.
     */
    @FormUrlEncoded
    @POST("basic/area/Lists")
    Observable<Result<List<City>>> getCities(@FieldMap Map<String, Object> map);

    /**
     * Recharge creation and order payment creation both return PayParams, but from different
     * paths.
     */
    @FormUrlEncoded
    @POST("pay/recharge/Create")
    Observable<Result<PayParams>> createPayment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pay/config/Info")
    Observable<Result<Object>> getPayConfig(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pay/order/Status")
    Observable<Result> queryPayStatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pay/order/Rule")
    Observable<Result<OrderPayRule>> getOrderPayRule(@FieldMap Map<String, Object> map);

    /**
     * Raw Result: a user update carries no typed data.
     */
    @FormUrlEncoded
    @POST("user/user/SetUserInfo")
    Observable<Result> updateAccount(@FieldMap Map<String, Object> map);

    /**
     * Same path and reply type as UserRetrofitApi.getUserInfo.
     */
    @FormUrlEncoded
    @POST("user/user/getUserInfo")
    Observable<Result<UserInfo>> getUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pay/order/Create")
    Observable<Result<PayParams>> createPayOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("basic/log/Config")
    Observable<Result<LogUploadConfig>> getLogUploadConfig(@FieldMap Map<String, Object> map);
}
