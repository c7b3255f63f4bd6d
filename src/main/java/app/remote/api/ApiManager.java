/*
 * Acts as one facade that implements four service interfaces by forwarding each call, with its
 * arguments unchanged, to one of four delegate fields. The constructor fills those fields with
 * UserApiImpl, AddressApiImpl, TextApiImpl and WalletApiImpl. Callers get the shared object
 * through getInstance, which builds it lazily once. Construction also requests the account DAO and
 * builds a LegacyApi as side effects. No method adds logic, caching or threading of its own: each
 * returns the delegate's Observable as is, so errors and scheduling come from the delegates. The
 * fields are public and not final, so assigning one redirects every later call of that group.
 */
package app.remote.api;

import app.shop.api.impl.AccountDbInitializer;
import app.shop.api.impl.AddressApiImpl;
import app.shop.api.impl.LegacyApi;
import app.shop.api.impl.TextApiImpl;
import app.shop.api.impl.TextService;
import app.shop.api.impl.UserApiImpl;
import app.shop.api.impl.WalletApiImpl;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.Address;
import com.fenlatro.app.pojo.Guid;
import com.fenlatro.app.pojo.RechargeWay;
import com.fenlatro.app.pojo.TransferFeeBean;
import com.fenlatro.app.pojo.TransferUserBean;
import com.fenlatro.app.pojo.WalletHistory;
import com.fenlatro.app.pojo.WalletInfo;
import com.fenlatro.app.pojo.WithdrawalsInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ApiManager implements UserInfoService, AddressService, TextService, WalletService {
    /**
     * getInstance reads this field without a lock on its fast path. Being volatile, a thread that
     * sees it non-null also sees the delegate fields the constructor set.
     */
    public static volatile ApiManager instance;
    /**
     * Each delegate starts null and is replaced in the constructor. A forwarding method reached
     * while its field is still null would throw NullPointerException.
     */
    public UserInfoService userApi = null;
    public AddressService addressApi = null;
    public TextService textApi = null;
    public WalletService walletApi = null;

    @Override
    public Observable<Result<TransferUserBean>> getTransferUser(String uid) {
        return walletApi.getTransferUser(uid);
    }

    @Override
    public Observable<Result> cancelTransfer(String id) {
        return walletApi.cancelTransfer(id);
    }

    @Override
    public Observable<Result> addAddress(Address address) {
        return addressApi.addAddress(address);
    }

    @Override
    public Observable<Result> submitTransfer(TransferFeeBean.TransferInfo transferInfo) {
        return walletApi.submitTransfer(transferInfo);
    }

    @Override
    public Observable<Result<WalletInfo>> getWalletInfo() {
        return walletApi.getWalletInfo();
    }

    @Override
    public Observable<Result> updateAddress(Address address) {
        return addressApi.updateAddress(address);
    }

    @Override
    public Observable<Result> submitWithdrawals(WithdrawalsInfo.Info info) {
        return walletApi.submitWithdrawals(info);
    }

    @Override
    public Observable<Result> deleteAddress(String addressId) {
        return addressApi.deleteAddress(addressId);
    }

    @Override
    public Observable<Result<TransferFeeBean>> getTransferFee() {
        return walletApi.getTransferFee();
    }

    @Override
    public Observable<Result<WithdrawalsInfo.Record>> getWithdrawalsRecord(int page, String withdrawalsStatus, String keyword) {
        // withdrawalsStatus and keyword go, by position, into the delegate's status and type
        // parameters.
        return walletApi.getWithdrawalsRecord(page, withdrawalsStatus, keyword);
    }

    @Override
    public Observable<Result<WithdrawalsInfo>> getWithdrawalsInfo(String account) {
        return walletApi.getWithdrawalsInfo(account);
    }

    @Override
    public Observable<Result> bindAccount(Account account) {
        return addressApi.bindAccount(account);
    }

    @Override
    public Observable<Result<Guid>> createGuid(String cardName, String cardNo, String cardType, String fileJson, String extra) {
        return addressApi.createGuid(cardName, cardNo, cardType, fileJson, extra);
    }

    @Override
    public Observable<Result> setDefaultAddress(String addressId) {
        return addressApi.setDefaultAddress(addressId);
    }

    /**
     * AccountDbInitializer runs first, so the account DAO is requested from DaoHelper before any
     * delegate is built. The LegacyApi object is built last and is not stored anywhere.
     */
    public ApiManager() {
        new AccountDbInitializer();
        this.userApi = new UserApiImpl();
        this.addressApi = new AddressApiImpl();
        this.textApi = new TextApiImpl();
        this.walletApi = new WalletApiImpl();
        new LegacyApi();
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check, inside the lock, stops two threads that both saw null from each building one. The
     * monitor is WalletApi.class, so other code that synchronizes on that class contends with the
     * first call here.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (WalletApi.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<Result<WalletHistory>> getWalletRecords(Map map) {
        return this.walletApi.getWalletRecords(map);
    }

    @Override
    public Observable<Result<WalletHistory>> getWalletHistory(Map map) {
        return this.walletApi.getWalletHistory(map);
    }

    @Override
    public Observable<Result<UserInfo>> getUserInfo(String accountId, String userName) {
        return this.userApi.getUserInfo(accountId, userName);
    }

    @Override
    public Observable<Result<List<Address>>> getAddressList() {
        return this.addressApi.getAddressList();
    }

    @Override
    public Observable<Result> getDefaultAddress() {
        return this.addressApi.getDefaultAddress();
    }

    @Override
    public Observable<Result<List<Bank>>> getWithdrawalsBanks(String type) {
        return this.walletApi.getWithdrawalsBanks(type);
    }

    @Override
    public Observable<Result<String>> requestText(String input, String tag) {
        // By position, input fills TextService's key parameter and tag fills its text parameter.
        return this.textApi.requestText(input, tag);
    }

    @Override
    public Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecord(String uid) {
        return this.walletApi.getTransferRecord(uid);
    }

    @Override
    public Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String platform) {
        return this.walletApi.getRechargeHistory(platform);
    }
}
