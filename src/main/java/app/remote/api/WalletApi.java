/*
 * Exposes wallet, transfer, withdrawal and address calls as callback methods. Each passes an
 * Observable from the shared ApiManager, together with the caller's RxJava Consumer, to
 * BaseRepository.subscribe. Many wrappers call an ApiManager method of another name; for example,
 * getWalletSettings requests getAddressList and cancelWithdrawal requests deleteAddress. The
 * callee therefore decides which request is made and what the Consumer receives. The single
 * instance is built lazily in getInstance.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.Address;
import com.fenlatro.app.pojo.RechargeWay;
import com.fenlatro.app.pojo.TransferFeeBean;
import com.fenlatro.app.pojo.TransferUserBean;
import com.fenlatro.app.pojo.WalletHistory;
import com.fenlatro.app.pojo.WalletInfo;
import com.fenlatro.app.pojo.WithdrawalsInfo;

import app.core.base.AccountManager;
import app.remote.core.net.http.BaseRepository;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class WalletApi extends BaseRepository {
    /**
     * Set in the constructor from ApiManager.getInstance. It is public and non-final, so replacing
     * it redirects every wrapper.
     */
    public ApiManager walletRemoteApi;
    /**
     * Volatile so the unlocked null check in getInstance never sees a half-built object.
     */
    public static volatile WalletApi instance;

    public WalletApi() {
        AccountManager.getInstance().getToken();
        walletRemoteApi = ApiManager.getInstance();
    }

    public static WalletApi getInstance() {
        if (instance == null) {
            synchronized (WalletApi.class) {
                if (instance == null) {
                    instance = new WalletApi();
                }
            }
        }
        return instance;
    }

    /**
     * addAddress, updateAddress, cancelWithdrawal, getWithdrawCheck, getWalletSettings,
     * getWithdrawOptions, createGuid and bindAccount call ApiManager methods named like those of
     * AddressService.
     */
    public void addAddress(Address address, Consumer subscriber) {
        subscribe(walletRemoteApi.addAddress(address), subscriber);
    }

    public void transfer(TransferFeeBean.TransferInfo info, Consumer<Result> subscriber) {
        subscribe(walletRemoteApi.submitTransfer(info), subscriber);
    }

    public void withdraw(WithdrawalsInfo.Info info, Consumer<Result> subscriber) {
        subscribe(walletRemoteApi.submitWithdrawals(info), subscriber);
    }

    public void getWithdrawDetail(String id, Consumer<Result> subscriber) {
        // The id goes to ApiManager.cancelTransfer. The Result type is raw, so the Consumer must
        // cast its data.
        subscribe(walletRemoteApi.cancelTransfer(id), subscriber);
    }

    /**
     * The subscriber is a raw Consumer, so nothing checks the result type at compile time. The same
     * holds for the other raw-typed subscribers in this class.
     */
    public void getWithdrawCheck(String address_id, Consumer result) {
        // address_id is the single argument of setDefaultAddress.
        subscribe(walletRemoteApi.setDefaultAddress(address_id), result);
    }

    public void getWalletSettings(Consumer result) {
        subscribe(walletRemoteApi.getAddressList(), result);
    }

    public void getWalletHistory(Map params, Consumer<Result<WalletHistory>> subscriber) {
        subscribe(walletRemoteApi.getWalletRecords(params), subscriber);
    }

    public void getTransferUser(String account, Consumer<Result<TransferUserBean>> subscriber) {
        subscribe(walletRemoteApi.getTransferUser(account), subscriber);
    }

    public void getWalletDetailList(Map params, Consumer<Result<WalletHistory>> subscriber) {
        // getWalletHistory and getWalletDetailList take the same kind of Map and Consumer, but
        // they call getWalletRecords and getWalletHistory respectively.
        subscribe(walletRemoteApi.getWalletHistory(params), subscriber);
    }

    public void getRechargeHistory(String page_size, Consumer<Result<RechargeWay.RechargeHistory>> subscriber) {
        // page_size is passed to getRechargeHistory as a String, not a number.
        subscribe(walletRemoteApi.getRechargeHistory(page_size), subscriber);
    }

    public void getTransferRecord(String page_size, Consumer<Result<TransferFeeBean.TransferRecord>> subscriber) {
        subscribe(walletRemoteApi.getTransferRecord(page_size), subscriber);
    }

    public void getTransferFee(Consumer<Result<TransferFeeBean>> subscriber) {
        subscribe(walletRemoteApi.getTransferFee(), subscriber);
    }

    public void requestVerifyCode(String email, String captcha, Consumer subscriber) {
        // email and captcha go in that order to ApiManager.getUserInfo.
        subscribe(walletRemoteApi.getUserInfo(email, captcha), subscriber);
    }

    public void getWalletInfo(Consumer<Result<WalletInfo>> subscriber) {
        subscribe(walletRemoteApi.getWalletInfo(), subscriber);
    }

    public void getWithdrawList(String type, Consumer<Result<List<Bank>>> subscriber) {
        subscribe(walletRemoteApi.getWithdrawalsBanks(type), subscriber);
    }

    public void submitWithdrawal(int amount, String phone, String bank_id, Consumer<Result<WithdrawalsInfo.Record>> subscriber) {
        // amount is an int and is passed with phone and bank_id, in that order, to
        // getWithdrawalsRecord; the Consumer expects a WithdrawalsInfo.Record.
        subscribe(walletRemoteApi.getWithdrawalsRecord(amount, phone, bank_id), subscriber);
    }

    public void getWithdrawalsInfo(String phone, Consumer<Result<WithdrawalsInfo>> subscriber) {
        subscribe(walletRemoteApi.getWithdrawalsInfo(phone), subscriber);
    }

    public void getWithdrawOptions(Consumer<Result> subscriber) {
        subscribe(walletRemoteApi.getDefaultAddress(), subscriber);
    }

    public void cancelWithdrawal(String id, Consumer subscriber) {
        subscribe(walletRemoteApi.deleteAddress(id), subscriber);
    }

    public void updateAddress(Address address, Consumer subscriber) {
        subscribe(walletRemoteApi.updateAddress(address), subscriber);
    }

    public void createGuid(String phone, String type, String code, String codeImg, String direction, Consumer subscriber) {
        // Forwards the five strings in the order phone, type, code, codeImg, direction.
        subscribe(walletRemoteApi.createGuid(phone, type, code, codeImg, direction), subscriber);
    }

    public void bindAccount(Account account, Consumer subscriber) {
        // Shares its name with PayApi.bindAccount, but this one goes through ApiManager instead of
        // PaymentService.updateAccount.
        subscribe(walletRemoteApi.bindAccount(account), subscriber);
    }

}
