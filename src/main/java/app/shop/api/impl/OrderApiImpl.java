/*
 * Implements OrderService by turning each call into a Request and handing request.map to the
 * matching OrderRetrofitApi method. The Observable comes back unchanged and nothing is subscribed
 * here. Requests come from one of the inherited builders: buildRequest with parallel key and value
 * arrays, buildRequestFromObject for beans, or buildRequestFromMap for caller maps. The only local
 * transformation is hashing the payment password in rejectOrder. Wire keys often differ from
 * parameter names, so the key array, not the Java signature, decides what the server receives.
 */
package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Request;
import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Evaluation;
import com.fenlatro.app.pojo.LogisticsBean;
import com.fenlatro.app.pojo.Order;
import com.fenlatro.app.pojo.OrderRejectInfo;
import com.fenlatro.app.pojo.ReEvaluationData;

import app.remote.api.OrderService;
import app.shop.core.api.remote.service.OrderRetrofitApi;
import app.shop.core.net.model.base.BaseModel;
import app.ads.crypto.PasswordHasher;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderApiImpl extends BaseModel implements OrderService {
    /**
     * Initialized with the object's fields, which runs after BaseModel's constructor, so it uses
     * whatever retrofit holds at that point.
     */
    public OrderRetrofitApi api = retrofit.create(OrderRetrofitApi.class);

    @Override
    public Observable<Result> cancelOrder(String orderId) {
        Request request = buildRequest(new String[]{"id"}, new String[]{orderId});
        return api.cancelOrder(request.map);
    }

    @Override
    public Observable<Result> applyReject(OrderRejectInfo orderRejectInfo) {
        Request request = buildRequestFromObject(orderRejectInfo);
        return api.applyReject(request.map);
    }

    @Override
    public Observable<Result> cancelRefund(String id) {
        Request request = buildRequest(new String[]{"order_no"}, new String[]{id});
        return api.cancelRefund(request.map);
    }

    @Override
    public Observable<Result> addEvaluation(Evaluation evaluation) {
        Request request = buildRequestFromObject(evaluation);
        return api.addEvaluation(request.map);
    }

    @Override
    public Observable<Result<Order>> getOrder(String page, String status, String type) {
        // Keys and values pair by index: page goes to "page", status to "orderStatus", and type to
        // "active".
        Request request = buildRequest(new String[]{"page", "orderStatus", "active"}, new String[]{page, status, type});
        return api.getOrder(request.map);
    }

    @Override
    public Observable<Result> submitRefund(String orderId, String goodsId, String goodsNum) {
        // The value order does not follow the parameter order. orderId goes under "pid", goodsNum
        // under "num", and goodsId under "ext_id". For example, (A, B, 3) sends pid=A, num=3,
        // ext_id=B.
        Request request = buildRequest(new String[]{"pid", "num", "ext_id"}, new String[]{orderId, goodsNum, goodsId});
        return api.submitRefund(request.map);
    }

    @Override
    public Observable<Result> confirmReceipt(String orderId) {
        Request request = buildRequest(new String[]{"order_no"}, new String[]{orderId});
        // Confirming receipt maps onto the confirmOrder endpoint, with the order id sent under
        // "order_no".
        return api.confirmOrder(request.map);
    }

    @Override
    public Observable<Result<Object>> getRefundDetail(String orderNo, String id) {
        // orderNo is sent under "order_id" and id under "address_id".
        Request request = buildRequest(new String[]{"order_id", "address_id"}, new String[]{orderNo, id});
        return api.getRefundDetail(request.map);
    }

    @Override
    public Observable<Result> rejectOrder(String id, String pwd) {
        // Only the output of PasswordHasher.hash reaches the request map; the pwd string as given
        // is never put under "pay_pwd".
        String password = PasswordHasher.hash(pwd);
        Request request = buildRequest(new String[]{"id", "pay_pwd"}, new String[]{id, password});
        return api.rejectOrder(request.map);
    }

    @Override
    public Observable<Result> reEvaluate(ReEvaluationData reEvaluationData) {
        Request request = buildRequestFromObject(reEvaluationData);
        return api.reEvaluate(request.map);
    }

    @Override
    public Observable<Result> cancelReject(String id) {
        Request request = buildRequest(new String[]{"id"}, new String[]{id});
        return api.cancelReject(request.map);
    }

    @Override
    public Observable<Result> queryOrders(Map map) {
        Request request = buildRequestFromMap(map);
        return api.queryOrders(request.map);
    }

    @Override
    public Observable<Result> remindSeller(String id) {
        Request request = buildRequest(new String[]{"id"}, new String[]{id});
        return api.remindSeller(request.map);
    }

    @Override
    public Observable<Result<Order.OrderDetail>> getOrderDetail(String orderId, String supply) {
        Request request = buildRequest(new String[]{"id", "supply"}, new String[]{orderId, supply});
        return api.getOrderDetail(request.map);
    }

    @Override
    public Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons() {
        // No keys or values are supplied, so what the map holds depends entirely on buildRequest's
        // handling of null arrays.
        Request request = buildRequest(null, null);
        return api.getRejectReasons(request.map);
    }

    @Override
    public Observable<Result<LogisticsBean>> getLogistics(String orderId) {
        Request request = buildRequest(new String[]{"id"}, new String[]{orderId});
        return api.getLogistics(request.map);
    }
}
