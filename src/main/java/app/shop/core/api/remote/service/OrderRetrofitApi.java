/*
 * Retrofit interface for buyer order endpoints, from listing and detail through cancelling,
 * confirming, rejecting, refunds, evaluations and logistics. Each method is a form-encoded POST of
 * one field map and returns an Observable of the Result the reply parses into.
 */
package app.shop.core.api.remote.service;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.LogisticsBean;
import com.fenlatro.app.pojo.Order;
import com.fenlatro.app.pojo.OrderRejectInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Order endpoints; each posts the signed form parameters of OrderApiImpl. */
public interface OrderRetrofitApi {
    /**
     * Most methods return a raw Result, whose data isn't parsed into any type. Five declare a data
     * type.
     */
    @FormUrlEncoded
    @POST("buyer/order/Cancel")
    Observable<Result> cancelOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/refund/Apply")
    Observable<Result> applyReject(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/refund/Cancel")
    Observable<Result> cancelRefund(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/evaluation/Add")
    Observable<Result> addEvaluation(@FieldMap Map<String, Object> map);

    /**
     * The listing path declares a single Order object as its data, not a list.
     */
    @FormUrlEncoded
    @POST("buyer/order/Lists")
    Observable<Result<Order>> getOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/refund/Submit")
    Observable<Result> submitRefund(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/Confirm")
    Observable<Result> confirmOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/EditAddress")
    Observable<Result<Object>> getRefundDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/Reject")
    Observable<Result> rejectOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/evaluation/Append")
    Observable<Result> reEvaluate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/refund/CancelReject")
    Observable<Result> cancelReject(@FieldMap Map<String, Object> map);

    /**
     * Query, like the other actions, sends only the fields in the caller's map. This interface
     * adds none.
     */
    @FormUrlEncoded
    @POST("buyer/order/Query")
    Observable<Result> queryOrders(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/Remind")
    Observable<Result> remindSeller(@FieldMap Map<String, Object> map);

    /**
     * Detail comes back as the nested Order.OrderDetail type, not as Order itself.
     */
    @FormUrlEncoded
    @POST("buyer/order/Info")
    Observable<Result<Order.OrderDetail>> getOrderDetail(@FieldMap Map<String, Object> map);

    /**
     * Data parses into a list of RejectReason entries, the only list reply in this interface.
     */
    @FormUrlEncoded
    @POST("buyer/refund/Reasons")
    Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/order/Logistics")
    Observable<Result<LogisticsBean>> getLogistics(@FieldMap Map<String, Object> map);
}
