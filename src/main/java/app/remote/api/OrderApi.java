/*
 * Wraps order calls for callers that want a callback instead of an Observable. Each method takes
 * an RxJava Consumer, asks the shared OrderServiceImpl for the matching Observable and passes both
 * to BaseRepository.subscribe. One lazily built instance is shared through getInstance, and its
 * orderService field is set in the constructor. Threading, error handling and when the Consumer
 * runs are decided inside subscribe, not here.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Evaluation;
import com.fenlatro.app.pojo.LogisticsBean;
import com.fenlatro.app.pojo.Order;
import com.fenlatro.app.pojo.OrderRejectInfo;
import com.fenlatro.app.pojo.ReEvaluationData;

import app.core.base.AccountManager;
import app.remote.core.net.http.BaseRepository;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class OrderApi extends BaseRepository {
    public OrderServiceImpl orderService;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built object once another
     * thread has published it.
     */
    public static volatile OrderApi instance;

    public OrderApi() {
        AccountManager.getInstance().getToken();
        // When reached through getInstance, this runs while holding the OrderApi.class monitor,
        // and OrderServiceImpl.getInstance locks that same monitor. This does not deadlock because
        // Java monitors are reentrant for the thread that already holds them.
        orderService = OrderServiceImpl.getInstance();
    }

    public static OrderApi getInstance() {
        if (instance == null) {
            synchronized (OrderApi.class) {
                if (instance == null) {
                    instance = new OrderApi();
                }
            }
        }
        return instance;
    }

    public void addEvaluation(Evaluation evaluation, Consumer<Result> subscriber) {
        subscribe(orderService.addEvaluation(evaluation), subscriber);
    }

    /**
     * The three values go in order to OrderService.submitRefund, whose parameters are named
     * goods_status, refund_reason and evaluation_images.
     */
    public void submitRefund(String type, String channelId, String orderId, Consumer<Result> subscriber) {
        subscribe(orderService.submitRefund(type, channelId, orderId), subscriber);
    }

    public void cancelOrder(String id, Consumer<Result> subscriber) {
        subscribe(orderService.cancelOrder(id), subscriber);
    }

    public void getLogistics(String id, Consumer<Result<LogisticsBean>> subscriber) {
        subscribe(orderService.getLogistics(id), subscriber);
    }

    public void getOrderDetail(String id, String order_id, Consumer<Result<Order.OrderDetail>> subscriber) {
        subscribe(orderService.getOrderDetail(id, order_id), subscriber);
    }

    public void getRejectReasons(Consumer<Result<List<OrderRejectInfo.RejectReason>>> subscriber) {
        subscribe(orderService.getRejectReasons(), subscriber);
    }

    /**
     * The token is passed through as an explicit argument instead of being read from
     * AccountManager here.
     */
    public void getOrder(String token, String type, String id, Consumer<Result<Order>> subscriber) {
        subscribe(orderService.getOrder(token, type, id), subscriber);
    }

    public void confirmReceipt(String id, Consumer<Result> subscriber) {
        subscribe(orderService.confirmReceipt(id), subscriber);
    }

    public void rejectOrder(String id, String reason_id, Consumer<Result> subscriber) {
        subscribe(orderService.rejectOrder(id, reason_id), subscriber);
    }

    public void cancelRefund(String order_id, Consumer<Result> subscriber) {
        subscribe(orderService.cancelRefund(order_id), subscriber);
    }

    public void remindSeller(String order_id, Consumer<Result> subscriber) {
        subscribe(orderService.remindSeller(order_id), subscriber);
    }

    public void applyReject(OrderRejectInfo rejectInfo, Consumer<Result> subscriber) {
        subscribe(orderService.applyReject(rejectInfo), subscriber);
    }

    public void cancelReject(String order_id, Consumer<Result> subscriber) {
        subscribe(orderService.cancelReject(order_id), subscriber);
    }

    public void reEvaluate(ReEvaluationData data, Consumer<Result> subscriber) {
        subscribe(orderService.reEvaluate(data), subscriber);
    }

    /**
     * The raw Map goes to queryOrders unchanged, so its keys and value types are not checked here.
     */
    public void queryOrders(Map map, Consumer<Result> subscriber) {
        subscribe(orderService.queryOrders(map), subscriber);
    }

    /**
     * Result<Object> leaves the refund data untyped, so the Consumer has to cast it.
     */
    public void getRefundDetail(String orderId, String orderDetailId, Consumer<Result<Object>> subscriber) {
        subscribe(orderService.getRefundDetail(orderId, orderDetailId), subscriber);
    }
}
