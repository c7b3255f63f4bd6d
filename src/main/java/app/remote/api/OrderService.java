package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Evaluation;
import com.fenlatro.app.pojo.LogisticsBean;
import com.fenlatro.app.pojo.Order;
import com.fenlatro.app.pojo.OrderRejectInfo;
import com.fenlatro.app.pojo.ReEvaluationData;

import i.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Order endpoints. Each method returns an l_2 of Result, which OrderApi hands to subscribe
 * unchanged.
 */
public interface OrderService {

    l_2<Result> cancelOrder(String order_id);

    l_2<Result> applyReject(OrderRejectInfo orderRejectInfo);

    l_2<Result> cancelRefund(String order_id);

    l_2<Result> addEvaluation(Evaluation evaluation);

    l_2<Result<Order>> getOrder(String token, String type, String id);

    /**
     * Callers bind arguments only by position, and OrderApi's names for these three differ.
     */
    l_2<Result> submitRefund(String goods_status, String refund_reason, String evaluation_images);

    l_2<Result> confirmReceipt(String order_id);

    l_2<Result<Object>> getRefundDetail(String orderId, String orderDetailId);

    l_2<Result> rejectOrder(String order_id, String reason_id);

    l_2<Result> reEvaluate(ReEvaluationData data);

    l_2<Result> cancelReject(String order_id);

    l_2<Result> queryOrders(Map map);

    l_2<Result> remindSeller(String order_id);

    l_2<Result<Order.OrderDetail>> getOrderDetail(String id, String order_id);

    l_2<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons();

    l_2<Result<LogisticsBean>> getLogistics(String id);
}
