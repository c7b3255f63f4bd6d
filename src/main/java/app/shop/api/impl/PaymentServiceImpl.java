/*
 * Implements PaymentService by building a Request for each call and handing request.map to the
 * matching PaymentRetrofitApi method. Most methods return that Observable untouched. updateAccount
 * also attaches a doOnNext step that, on a successful response, copies some profile fields onto
 * AccountManager's cached account and saves it. saveAccount writes to the account DAO on an
 * io-scheduler thread. It clears every row's current flag, stops if isAccountComplete fails, and
 * otherwise marks the account current, registers it with AccountManager, and updates or inserts it
 * depending on how many stored rows match.
 */
package app.shop.api.impl;

import android.text.TextUtils;

import com.fenlatro.app.base.model.http.bean.Request;
import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.model.db.dao.AccountDao;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.mall.db.City;
import com.fenlatro.app.pojo.LogUploadConfig;
import com.fenlatro.app.pojo.OrderPayRule;
import com.fenlatro.app.pojo.PayParams;
import com.fenlatro.app.pojo.RechargeWay;

import app.core.base.AccountManager;
import app.shop.core.api.remote.service.PaymentRetrofitApi;
import app.shop.core.data.local.dao.DaoHelper;
import app.shop.core.net.model.base.BaseModel;
import app.util.LogUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PaymentServiceImpl extends BaseModel implements PaymentService {
    /**
     * Created during field initialization, after BaseModel's constructor has run, from the
     * inherited retrofit field.
     */
    public PaymentRetrofitApi api = retrofit.create(PaymentRetrofitApi.class);

    @Override
    public Observable<Result<RechargeWay.RecharRule>> getRechargeRule() {
        // The type value is the fixed string "app"; callers cannot choose it.
        Request request = buildRequest(new String[]{"type"}, new String[]{"app"});
        return api.getRechargeRule(request.map);
    }

    @Override
    public Observable<Result<List<City>>> getCities(String pid, String level) {
        // pid is sent under the key "code", not "pid".
        Request request = buildRequest(new String[]{"code", "level"}, new String[]{pid, level});
        return api.getCities(request.map);
    }

    @Override
    public Observable<Result<PayParams>> createPayment(RechargeWay rechargeWay) {
        Request request = buildRequestFromObject(rechargeWay);
        return api.createPayment(request.map);
    }

    @Override
    public Observable<Result<Object>> getPayConfig() {
        Request request = buildRequest(null, null);
        return api.getPayConfig(request.map);
    }

    @Override
    public Observable<Result> queryPayStatus(String tradeNo) {
        // tradeNo is sent under the key "pay_no".
        Request request = buildRequest(new String[]{"pay_no"}, new String[]{tradeNo});
        return api.queryPayStatus(request.map);
    }

    @Override
    public Observable<Result<OrderPayRule>> getOrderPayRule(String tname, String uids) {
        Request request = buildRequest(new String[]{"tname", "ids"}, new String[]{tname, uids});
        return api.getOrderPayRule(request.map);
    }

    @Override
    public Observable<Result> updateAccount(Account account) {
        // Fourteen keys pair by index with fourteen getter results, so adding or moving a field
        // means editing both arrays at the same spot. The getters are called at once, so a null
        // account throws here.
        Request request = buildRequest(new String[]{"avatar", "nickname", "sex", "birthday", "province", "city", "county", "town", "province_code", "city_code", "county_code", "town_code", "address", "synopsis"}, new String[]{account.getIco(), account.getNickName(), account.getGender(), account.getBirthday(), account.getProvince(), account.getCity(), account.getCounty(), account.getTown(), account.getProvince_code(), account.getCity_code(), account.getCounty_code(), account.getTown_code(), account.getAddress(), account.getSynopsis()});
        // doOnNext runs only when a subscriber receives a result. It acts only on a non-null,
        // successful result with non-null data. Only icon, nickname, gender and birthday are
        // copied, and only when non-empty, so a blank nickname keeps the cached one. Location and
        // synopsis fields reach the server but not the local copy.
        return api.updateAccount(request.map).doOnNext(result -> {
            if (result != null && result.isSuccess() && result.getData() != null) {
                Account account1 = AccountManager.getInstance().getAccount();
                if (account1 != null) {
                    if (!TextUtils.isEmpty(account.getIco())) {
                        account1.setIco(account.getIco());
                    }
                    if (!TextUtils.isEmpty(account.getNickName())) {
                        account1.setNickName(account.getNickName());
                    }
                    if (!TextUtils.isEmpty(account.getGender())) {
                        account1.setGender(account.getGender());
                    }
                    if (!TextUtils.isEmpty(account.getBirthday())) {
                        account1.setBirthday(account.getBirthday());
                    }
                    // Persists the cached account object after the copies above; saveAccount runs
                    // asynchronously and ignores null.
                    saveAccount(account1);
                }
            }
        });
    }

    /**
     * Returns at once for null. Otherwise the DAO work is scheduled on the io scheduler, and this
     * method returns before any query or write has happened.
     */
    public final void saveAccount(Account account) {
        if (account == null) {
            return;
        }
        AccountDao dao = DaoHelper.getInstance().getAccountDao();
        Observable.fromArray(account).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Account>() {
            @Override
            public void accept(Account account) throws Exception {
                // Collects stored rows matching either the inner account or the account value, so
                // one row may match by one field and another row by the other.
                List<Account> list = dao.queryBuilder().whereOr(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()), AccountDao.Properties.Account.eq(account.getAccount())).build().forCurrentThread().list();
                // Only one stored account may be marked as current
                List<Account> currents = dao.queryBuilder().where(AccountDao.Properties.Current.eq("1")).build().forCurrentThread().list();
                if (currents != null && currents.size() > 0) {
                    for (int i = 0; i < currents.size(); i++) {
                        currents.get(i).setCurrent(0);
                    }
                    dao.updateInTx(currents);
                }
                // Stored in seconds, for example 12,345 ms becomes 12. It is set before the check
                // below, so the createTime condition there passes whenever the clock reads at
                // least one second.
                account.setCreateTime(System.currentTimeMillis() / 1000);
                // An incomplete account is neither stored nor made current, but the flags cleared
                // above stay cleared.
                if (!isAccountComplete(account)) {
                    return;
                }
                account.setCurrent(1);
                AccountManager.getInstance().setCurrentAccount(account);
                LogUtils.debug("log", "save Account=" + account.toString());
                // One matching row: the account takes that row's id and updates it in place.
                // Several matches: all are deleted and the account is inserted as a new row. No
                // match: it is simply inserted.
                if (list != null && list.size() != 0) {
                    LogUtils.debug("log", "update account");
                    if (list.size() == 1) {
                        account.setId(list.get(0).getId());
                        dao.update(account);
                        return;
                    }
                    dao.deleteInTx(list);
                    dao.insert(account);
                    return;
                }
                LogUtils.debug("log", "insert account");
                dao.insert(account);
            }
        });
    }

    @Override
    public Observable<Result<UserInfo>> getUserInfo(String accountId, String userName) {
        // accountId does not go into the request; only userName is sent, under "username".
        Request request = buildRequest(new String[]{"username"}, new String[]{userName});
        return api.getUserInfo(request.map);
    }

    /**
     * Checks for null only. An empty access token or nickname passes, and a createTime of 0 fails.
     * A null account returns false.
     */
    public final boolean isAccountComplete(Account account) {
        if (account != null) {
            if (account.getAccessToken() == null) {
                return false;
            }
            if (account.getInnerAccount() == null) {
                return false;
            }
            if (account.getAccount() == null) {
                return false;
            }
            if (account.getNickName() == null) {
                return false;
            }
            if (account.getCreateTime() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public Observable<Result<PayParams>> createPayOrder(Map params) {
        // The caller's map becomes the whole parameter set, with no keys added here.
        Request request = buildRequestFromMap(params);
        return api.createPayOrder(request.map);
    }

    @Override
    public Observable<Result<LogUploadConfig>> getLogUploadConfig() {
        Request request = buildRequest(null, null);
        return api.getLogUploadConfig(request.map);
    }
}
