package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.pojo.LogUploadConfig;
import com.fenlatro.app.pojo.OrderPayRule;
import com.fenlatro.app.pojo.PayParams;
import com.fenlatro.app.pojo.RechargeWay;

import i.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Payment, recharge, region and account calls. Every method returns an l_2 wrapping the server
 * Result.
 */
public interface PaymentService {
    l_2<Result<RechargeWay.RecharRule>> getRechargeRule();

    l_2<Result<List<City>>> getCities(String pid, String level);

    l_2<Result<PayParams>> createPayment(RechargeWay rechargeWay);

    l_2<Result<Object>> getPayConfig();

    /**
     * The implementation sends tradeNo under the key pay_no.
     */
    l_2<Result> queryPayStatus(String tradeNo);

    l_2<Result<OrderPayRule>> getOrderPayRule(String tname, String uids);

    l_2<Result> updateAccount(Account account);

    /**
     * The implementation sends only userName; accountId does not reach the request.
     */
    l_2<Result<UserInfo>> getUserInfo(String accountId, String userName);

    l_2<Result<PayParams>> createPayOrder(Map map);

    l_2<Result<LogUploadConfig>> getLogUploadConfig();
}
