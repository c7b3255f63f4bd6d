/*
 * Declares the calls PaymentServiceImpl carries out. Nothing runs until a caller subscribes to the
 * returned Observable.
 */
package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.pojo.LogUploadConfig;
import com.fenlatro.app.pojo.OrderPayRule;
import com.fenlatro.app.pojo.PayParams;
import com.fenlatro.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Payment, recharge, region and account calls. Every method returns an Observable wrapping the server
 * Result.
 */
public interface PaymentService {
    Observable<Result<RechargeWay.RecharRule>> getRechargeRule();

    Observable<Result<List<City>>> getCities(String pid, String level);

    Observable<Result<PayParams>> createPayment(RechargeWay rechargeWay);

    Observable<Result<Object>> getPayConfig();

    Observable<Result> queryPayStatus(String tradeNo);

    /**
     * The implementation sends uids under the key "ids" and tname as is.
     */
    Observable<Result<OrderPayRule>> getOrderPayRule(String tname, String uids);

    Observable<Result> updateAccount(Account account);

    /**
     * PaymentServiceImpl builds this request from userName alone.
     */
    Observable<Result<UserInfo>> getUserInfo(String accountId, String userName);

    /**
     * The map is turned straight into request parameters, so the caller chooses every key.
     */
    Observable<Result<PayParams>> createPayOrder(Map map);

    Observable<Result<LogUploadConfig>> getLogUploadConfig();
}
