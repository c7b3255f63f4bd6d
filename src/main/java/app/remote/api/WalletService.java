/*
 * Lists the wallet operations that ApiManager exposes. Callers subscribe to the returned
 * Observable to run a request and read its Result; plain Result return types carry no typed
 * payload.
 */
package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.RechargeWay;
import com.fenlatro.app.pojo.TransferFeeBean;
import com.fenlatro.app.pojo.TransferUserBean;
import com.fenlatro.app.pojo.WalletHistory;
import com.fenlatro.app.pojo.WalletInfo;
import com.fenlatro.app.pojo.WithdrawalsInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Wallet calls for transfers, withdrawals, balance and history. Each method returns an Observable
 * wrapping the server Result. ApiManager implements this interface by forwarding every call to its
 * walletApi field.
 */
public interface WalletService {
    Observable<Result<TransferUserBean>> getTransferUser(String uid);

    Observable<Result> cancelTransfer(String id);

    Observable<Result> submitTransfer(TransferFeeBean.TransferInfo transferInfo);

    Observable<Result<WalletInfo>> getWalletInfo();

    Observable<Result> submitWithdrawals(WithdrawalsInfo.Info info);

    Observable<Result<TransferFeeBean>> getTransferFee();

    /**
     * Paged query: page is a plain int, while status and type are strings passed through as given.
     * ApiManager fills status and type from its withdrawalsStatus and keyword arguments.
     */
    Observable<Result<WithdrawalsInfo.Record>> getWithdrawalsRecord(int page, String status, String type);

    Observable<Result<WithdrawalsInfo>> getWithdrawalsInfo(String account);

    /**
     * Both history calls take a raw Map of request parameters, so neither keys nor value types are
     * checked at compile time.
     */
    Observable<Result<WalletHistory>> getWalletRecords(Map map);

    Observable<Result<WalletHistory>> getWalletHistory(Map map);

    Observable<Result<List<Bank>>> getWithdrawalsBanks(String type);

    Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecord(String uid);

    Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String platform);
}
