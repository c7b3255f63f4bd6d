/*
 * Retrofit interface for the endpoints under user/: addresses, account binding, guid creation,
 * transfers, withdrawals, wallet records and recharge history. Each method is a form-encoded POST
 * whose fields all come from one map. Each returns an Observable of Result, typed by what the
 * reply's data is declared to parse into. AddressApiImpl and WalletApiImpl are the callers.
 */
package app.shop.core.api.remote.service;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.pojo.Address;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.Guid;
import com.fenlatro.app.pojo.RechargeWay;
import com.fenlatro.app.pojo.TransferFeeBean;
import com.fenlatro.app.pojo.TransferUserBean;
import com.fenlatro.app.pojo.WalletHistory;
import com.fenlatro.app.pojo.WalletInfo;
import com.fenlatro.app.pojo.WithdrawalsInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** General endpoints (address, wallet); each posts signed form parameters. */
public interface ApiClient {
    /**
     * FieldMap puts each map entry into the form body as a field, with its value turned into a
     * string. Retrofit rejects a null key or value, so the maps from BaseModel, which drop null
     * values, pass this check.
     */
    @FormUrlEncoded
    @POST("user/address/Insert")
    Observable<Result> addAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/address/Edit")
    Observable<Result> updateAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/address/Delete")
    Observable<Result> deleteAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/account/Bind")
    Observable<Result> bindAccount(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/guid/Create")
    Observable<Result<Guid>> createGuid(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/address/SetDefault")
    Observable<Result> setDefaultAddress(@FieldMap Map<String, Object> map);

    /**
     * The only address call whose data parses into a list of Address.
     */
    @FormUrlEncoded
    @POST("user/address/Lists")
    Observable<Result<List<Address>>> getAddressList(@FieldMap Map<String, Object> map);

    /**
     * Declared with a raw Result, so the reply's data isn't parsed into a specific type.
     */
    @FormUrlEncoded
    @POST("user/address/DefaultAddress")
    Observable<Result> getDefaultAddress(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/transfer/GetUser")
    Observable<Result<TransferUserBean>> getTransferUser(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/transfer/Cancel")
    Observable<Result> cancelTransfer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/transfer/Insert")
    Observable<Result> submitTransfer(@FieldMap Map<String, Object> map);

    /**
     * As with every call here, nothing is posted until the returned Observable is subscribed, and
     * each subscription makes its own request.
     */
    @FormUrlEncoded
    @POST("user/money/Wallet")
    Observable<Result<WalletInfo>> getWalletInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/withdrawals/Insert")
    Observable<Result> submitWithdrawals(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/transfer/GetFee")
    Observable<Result<TransferFeeBean>> getTransferFee(@FieldMap Map<String, Object> map);

    /**
     * Paged: the page number arrives as a form field from WalletApiImpl.getWithdrawalsRecord.
     */
    @FormUrlEncoded
    @POST("user/withdrawals/Lists")
    Observable<Result<WithdrawalsInfo.Record>> getWithdrawalsRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/withdrawals/Info")
    Observable<Result<WithdrawalsInfo>> getWithdrawalsInfo(@FieldMap Map<String, Object> map);

    /**
     * Records and History take the same kind of map and declare the same WalletHistory reply, but
     * they post to different paths.
     */
    @FormUrlEncoded
    @POST("user/money/Records")
    Observable<Result<WalletHistory>> getWalletRecords(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/money/History")
    Observable<Result<WalletHistory>> getWalletHistory(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/withdrawals/Banks")
    Observable<Result<List<Bank>>> getWithdrawalsBanks(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/transfer/Lists")
    Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecord(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/recharge/Lists")
    Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(@FieldMap Map<String, Object> map);
}
