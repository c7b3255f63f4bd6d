/*
 * Lists the order operations, from evaluations, refunds and reject requests to order details,
 * logistics and reject reasons. OrderServiceImpl implements every one of them by delegating to an
 * OrderApiImpl, and OrderApi wraps them in callback methods.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Evaluation;
import com.fenlatro.app.pojo.LogisticsBean;
import com.fenlatro.app.pojo.Order;
import com.fenlatro.app.pojo.OrderRejectInfo;
import com.fenlatro.app.pojo.ReEvaluationData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Order endpoints. Each method returns an Observable of Result, which OrderApi hands to subscribe
 * unchanged.
 */
public interface OrderService {

    Observable<Result> cancelOrder(String order_id);

    Observable<Result> applyReject(OrderRejectInfo orderRejectInfo);

    Observable<Result> cancelRefund(String order_id);

    Observable<Result> addEvaluation(Evaluation evaluation);

    /**
     * Only getOrder takes a token, so this is the one order call where the caller must supply it.
     */
    Observable<Result<Order>> getOrder(String token, String type, String id);

    Observable<Result> submitRefund(String goods_status, String refund_reason, String evaluation_images);

    Observable<Result> confirmReceipt(String order_id);

    /**
     * Result<Object> leaves the refund data untyped for whoever subscribes.
     */
    Observable<Result<Object>> getRefundDetail(String orderId, String orderDetailId);

    Observable<Result> rejectOrder(String order_id, String reason_id);

    Observable<Result> reEvaluate(ReEvaluationData data);

    Observable<Result> cancelReject(String order_id);

    /**
     * The Map is raw, so key and value types are unchecked at compile time.
     */
    Observable<Result> queryOrders(Map map);

    Observable<Result> remindSeller(String order_id);

    Observable<Result<Order.OrderDetail>> getOrderDetail(String id, String order_id);

    Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons();

    Observable<Result<LogisticsBean>> getLogistics(String id);
}
