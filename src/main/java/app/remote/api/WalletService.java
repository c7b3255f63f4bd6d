package app.remote.api;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.my.Withdrawals;
import com.fenlatro.app.pojo.RechargeWay;
import com.fenlatro.app.pojo.TransferFeeBean;
import com.fenlatro.app.pojo.TransferUserBean;
import com.fenlatro.app.pojo.WalletHistory;
import com.fenlatro.app.pojo.WalletInfo;
import com.fenlatro.app.pojo.WithdrawalsInfo;

import i.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Wallet calls for transfers, withdrawals, balance and history. Each method returns an l_2
 * wrapping the server Result. ApiManager implements this interface by forwarding every call to its
 * walletApi field.
 */
public interface WalletService {
    l_2<Result<TransferUserBean>> getTransferUser(String uid);

    l_2<Result> cancelTransfer(String id);

    l_2<Result> submitTransfer(TransferFeeBean.TransferInfo transferInfo);

    l_2<Result<WalletInfo>> getWalletInfo();

    l_2<Result> submitWithdrawals(WithdrawalsInfo.Info info);

    l_2<Result<TransferFeeBean>> getTransferFee();

    l_2<Result<WithdrawalsInfo.Record>> getWithdrawalsRecord(int page, String status, String type);

    l_2<Result<WithdrawalsInfo>> getWithdrawalsInfo(String account);

    /**
     * The two history calls take their query parameters as a raw map.
     */
    l_2<Result<WalletHistory>> getWalletRecords(Map map);

    l_2<Result<WalletHistory>> getWalletHistory(Map map);

    l_2<Result<List<Withdrawals.Bank>>> getWithdrawalsBanks(String type);

    l_2<Result<TransferFeeBean.TransferRecord>> getTransferRecord(String uid);

    l_2<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String platform);
}
