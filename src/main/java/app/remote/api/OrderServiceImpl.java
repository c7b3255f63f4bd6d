/*
 * Combines two service implementations behind one object. Order calls go to an OrderApiImpl and
 * requestText goes to a TextApiImpl, and each method returns that delegate's Observable untouched.
 * Both delegates are built in the constructor and held in public fields. getInstance hands out one
 * lazily created object that OrderApi also uses. Because the class implements both OrderService
 * and TextService, the same instance can be passed wherever either is expected.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Evaluation;
import com.fenlatro.app.pojo.LogisticsBean;
import com.fenlatro.app.pojo.Order;
import com.fenlatro.app.pojo.OrderRejectInfo;
import com.fenlatro.app.pojo.ReEvaluationData;

import app.shop.api.impl.OrderApiImpl;
import app.shop.api.impl.TextApiImpl;
import app.shop.api.impl.TextService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderServiceImpl implements OrderService, TextService {
    public static OrderServiceImpl instance;
    /**
     * Public and non-final, so any code holding the instance can swap the delegate, and every
     * order call then goes to the new object.
     */
    public OrderService orderService = null;

    /**
     * Only requestText uses this delegate.
     */
    public TextService accountService = null;


    public OrderServiceImpl() {
        orderService = new OrderApiImpl();
        accountService = new TextApiImpl();
    }

    public static OrderServiceImpl getInstance() {
        if (instance == null) {
            // Locks on OrderApi.class, not on this class, so this lazy creation shares a monitor
            // with OrderApi.getInstance. The call made from OrderApi's constructor re-enters that
            // monitor on the same thread.
            synchronized (OrderApi.class) {
                if (instance == null) {
                    instance = new OrderServiceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<Result> cancelOrder(String order_id) {
        return orderService.cancelOrder(order_id);
    }

    @Override
    public Observable<Result> applyReject(OrderRejectInfo orderRejectInfo) {
        return orderService.applyReject(orderRejectInfo);
    }

    @Override
    public Observable<Result> cancelRefund(String order_id) {
        return orderService.cancelRefund(order_id);
    }

    @Override
    public Observable<Result> addEvaluation(Evaluation evaluation) {
        return orderService.addEvaluation(evaluation);
    }

    @Override
    public Observable<Result<Order>> getOrder(String token, String type, String id) {
        return orderService.getOrder(token, type, id);
    }

    @Override
    public Observable<Result> submitRefund(String goods_status, String refund_reason, String evaluation_images) {
        return orderService.submitRefund(goods_status, refund_reason, evaluation_images);
    }

    @Override
    public Observable<Result> confirmReceipt(String order_id) {
        return orderService.confirmReceipt(order_id);
    }

    @Override
    public Observable<Result<Object>> getRefundDetail(String orderId, String orderDetailId) {
        return orderService.getRefundDetail(orderId, orderDetailId);
    }

    /**
     * The first argument is called container here and is passed on as the order_id of
     * OrderService.rejectOrder.
     */
    @Override
    public Observable<Result> rejectOrder(String container, String reason_id) {
        return orderService.rejectOrder(container, reason_id);
    }

    @Override
    public Observable<Result> reEvaluate(ReEvaluationData data) {
        return orderService.reEvaluate(data);
    }

    @Override
    public Observable<Result> cancelReject(String order_id) {
        return orderService.cancelReject(order_id);
    }

    @Override
    public Observable<Result> queryOrders(Map map) {
        return orderService.queryOrders(map);
    }

    @Override
    public Observable<Result> remindSeller(String order_id) {
        return orderService.remindSeller(order_id);
    }

    @Override
    public Observable<Result<Order.OrderDetail>> getOrderDetail(String id, String order_id) {
        return orderService.getOrderDetail(id, order_id);
    }

    /**
     * Comes from TextService, not OrderService, and forwards room_id and device_id in that order
     * to the TextApiImpl.
     */
    @Override
    public Observable<Result<String>> requestText(String room_id, String device_id) {
        return accountService.requestText(room_id, device_id);
    }

    @Override
    public Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons() {
        return orderService.getRejectReasons();
    }

    @Override
    public Observable<Result<LogisticsBean>> getLogistics(String id) {
        return orderService.getLogistics(id);
    }
}
