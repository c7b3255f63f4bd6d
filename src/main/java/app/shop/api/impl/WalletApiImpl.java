/*
 * Wallet, transfer, withdrawal and recharge calls. Each method turns its arguments into a signed
 * form map with one of BaseModel's three builders and returns the matching ApiClient Observable
 * without subscribing. Plain values go through buildRequest, request beans through
 * buildRequestFromObject, and maps built by the caller through buildRequestFromMap.
 */
package app.shop.api.impl;

import com.fenlatro.app.base.model.http.bean.Request;
import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.RechargeWay;
import com.fenlatro.app.pojo.TransferFeeBean;
import com.fenlatro.app.pojo.TransferUserBean;
import com.fenlatro.app.pojo.WalletHistory;
import com.fenlatro.app.pojo.WalletInfo;
import com.fenlatro.app.pojo.WithdrawalsInfo;

import app.remote.api.WalletService;
import app.shop.core.api.remote.service.ApiClient;
import app.shop.core.net.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class WalletApiImpl extends BaseModel implements WalletService {
    /**
     * Created after BaseModel's retrofit field is set, since superclass field initializers run
     * first.
     */
    public ApiClient api = retrofit.create(ApiClient.class);

    @Override
    public Observable<Result<TransferUserBean>> getTransferUser(String uid) {
        Request request = buildRequest(new String[]{"uid"}, new String[]{uid});
        return api.getTransferUser(request.map);
    }

    @Override
    public Observable<Result> cancelTransfer(String id) {
        Request request = buildRequest(new String[]{"id"}, new String[]{id});
        return api.cancelTransfer(request.map);
    }

    @Override
    public Observable<Result> submitTransfer(TransferFeeBean.TransferInfo transferInfo) {
        // Gson flattens the bean: each top-level primitive field becomes a string value, and any
        // nested object or array is sent as its JSON text.
        return api.submitTransfer(buildRequestFromObject(transferInfo).map);
    }

    @Override
    public Observable<Result<WalletInfo>> getWalletInfo() {
        // Takes no parameters of its own, so the map holds only what signing adds.
        return api.getWalletInfo(buildRequest(null, null).map);
    }

    @Override
    public Observable<Result> submitWithdrawals(WithdrawalsInfo.Info info) {
        return api.submitWithdrawals(buildRequestFromObject(info).map);
    }

    @Override
    public Observable<Result<TransferFeeBean>> getTransferFee() {
        return api.getTransferFee(buildRequest(null, null).map);
    }

    @Override
    public Observable<Result<WithdrawalsInfo.Record>> getWithdrawalsRecord(int page, String status, String type) {
        // The page number is sent as decimal text, so page 2 becomes "2". A null status or type is
        // left out.
        Request request = buildRequest(new String[]{"page", "status", "type"}, new String[]{String.valueOf(page), status, type});
        return api.getWithdrawalsRecord(request.map);
    }

    @Override
    public Observable<Result<WithdrawalsInfo>> getWithdrawalsInfo(String account) {
        Request request = buildRequest(new String[]{"account"}, new String[]{account});
        return api.getWithdrawalsInfo(request.map);
    }

    @Override
    public Observable<Result<WalletHistory>> getWalletRecords(Map map) {
        // The caller's map goes to the signer as given, and entries that are null after signing
        // are removed.
        return api.getWalletRecords(buildRequestFromMap(map).map);
    }

    @Override
    public Observable<Result<WalletHistory>> getWalletHistory(Map map) {
        // Built the same way as getWalletRecords, but posted to the history endpoint.
        return api.getWalletHistory(buildRequestFromMap(map).map);
    }

    @Override
    public Observable<Result<List<Bank>>> getWithdrawalsBanks(String type) {
        Request request = buildRequest(new String[]{"type"}, new String[]{type});
        return api.getWithdrawalsBanks(request.map);
    }

    @Override
    public Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecord(String uid) {
        Request request = buildRequest(new String[]{"uid"}, new String[]{uid});
        // Same uid parameter as getTransferUser, posted to the transfer list endpoint.
        return api.getTransferRecord(request.map);
    }

    @Override
    public Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String platform) {
        Request request = buildRequest(new String[]{"platform"}, new String[]{platform});
        return api.getRechargeHistory(request.map);
    }
}
