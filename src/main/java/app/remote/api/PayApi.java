/*
 * Exposes payment and text calls as callback methods. Each takes an RxJava Consumer, fetches an
 * Observable from a PaymentServiceImpl or a TextApiImpl, and passes both to
 * BaseRepository.subscribe. Both services are created in the constructor of the single lazily
 * built instance returned by getInstance. Several wrappers call a service method of another name
 * (uploadLog calls getPayConfig, for example), so read the callee to know which request is made.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.pojo.LogUploadConfig;
import com.fenlatro.app.pojo.OrderPayRule;
import com.fenlatro.app.pojo.PayParams;
import com.fenlatro.app.pojo.RechargeWay;

import app.core.base.AccountManager;
import app.shop.api.impl.PaymentService;
import app.shop.api.impl.PaymentServiceImpl;
import app.shop.api.impl.TextApiImpl;
import app.shop.api.impl.TextService;
import app.remote.core.net.http.BaseRepository;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class PayApi extends BaseRepository {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built object.
     */
    public static volatile PayApi instance;

    public PaymentService paymentService;

    public TextService textService;

    public PayApi() {
        AccountManager.getInstance().getToken();
        textService = new TextApiImpl();
        paymentService = new PaymentServiceImpl();
    }

    public static PayApi getInstance() {
        if (instance == null) {
            synchronized (PayApi.class) {
                if (instance == null) {
                    instance = new PayApi();
                }
            }
        }
        return instance;
    }

    public void uploadLog(Consumer<Result<Object>> subscriber) {
        subscribe(paymentService.getPayConfig(), subscriber);
    }

    public void getLogUploadConfig(Consumer<Result<LogUploadConfig>> subscriber) {
        subscribe(paymentService.getLogUploadConfig(), subscriber);
    }

    public void getPayParams(RechargeWay rechargeBean, Consumer<Result<PayParams>> subscriber) {
        subscribe(paymentService.createPayment(rechargeBean), subscriber);
    }

    /**
     * The raw Consumer takes whatever getCities emits, and the compiler does not check its type.
     */
    public void getPayInfo(String type, String amount, Consumer subscriber) {
        subscribe(paymentService.getCities(type, amount), subscriber);
    }

    public void getRechargeInfo(String orderSn, Consumer<Result> subscriber) {
        subscribe(paymentService.queryPayStatus(orderSn), subscriber);
    }

    public void getOrderPayRule(String token, String orderId, Consumer<Result<OrderPayRule>> subscriber) {
        subscribe(paymentService.getOrderPayRule(token, orderId), subscriber);
    }

    public void getRechargeRules(Consumer<Result<RechargeWay.RecharRule>> subscriber) {
        subscribe(paymentService.getRechargeRule(), subscriber);
    }

    /**
     * ordersn and orderId go in that order to getUserInfo.
     */
    public void payByOrder(String ordersn, String orderId, Consumer subscriber) {
        subscribe(paymentService.getUserInfo(ordersn, orderId), subscriber);
    }

    /**
     * The raw params Map is handed to createPayOrder as is.
     */
    public void pay(Map params, Consumer<Result<PayParams>> subscriber) {
        subscribe(paymentService.createPayOrder(params), subscriber);
    }

    public void bindAccount(Account account, Consumer subscriber) {
        subscribe(paymentService.updateAccount(account), subscriber);
    }

    /**
     * Takes its result from TextService.requestText, passing room_id and device_id in order.
     */
    public void getAccountToken(String room_id, String device_id, Consumer<Result<String>> subscriber) {
        subscribe(textService.requestText(room_id, device_id), subscriber);
    }

    /** Uploads a file (FileUploader); the subscriber gets a Result whose data is its URL, status 1 when one came back. */
    public void uploadFile(String type, String path, Consumer<Result> subscriber) {
        // Sends type and path as the two arguments of requestText, the same call getAccountToken
        // makes, so the Result is whatever that request returns.
        subscribe(textService.requestText(type, path), subscriber);
    }
}
