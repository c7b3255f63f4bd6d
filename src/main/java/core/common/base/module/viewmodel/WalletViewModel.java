/*
 * Loads the wallet and the user's info from UserApi and publishes each result in a LiveData that
 * the screen observes. The two user-info fields get the same request; keeping them separate lets
 * an observer tell the first load from a later refresh.
 */
package core.common.base.module.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.pojo.WalletInfo;

import java.util.Map;
import java.util.TreeMap;

import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.live.base.net.http.api.callback.ApiCallback;
import app.remote.api.UserApi;

/** View model of the wallet screen: the wallets and the user's real-name approval state. */
public class WalletViewModel extends BaseViewModel {
    public final MutableLiveData<WalletInfo> walletInfo = new MutableLiveData<>();
    public final MutableLiveData<UserInfo> approveInfo = new MutableLiveData<>();
    public final MutableLiveData<UserInfo> approveStatus = new MutableLiveData<>();

    /**
     * params goes to getWallet unchanged, and this callback writes walletInfo only on success.
     */
    public void fetchWalletInfo(Map<String, Object> params) {
        UserApi.getInstance().getWallet(params, new ApiCallback<WalletInfo>(this) {
            @Override
            public void onSuccess(WalletInfo result) {
                walletInfo.setValue(result);
            }
        });
    }

    public void fetchApproveInfo() {
        fetchUserInfo(approveInfo);
    }

    public void refreshApproveStatus() {
        fetchUserInfo(approveStatus);
    }

    /**
     * setValue is the LiveData setter that is allowed only on the main thread, and the request
     * always sends an empty parameter map.
     */
    private void fetchUserInfo(MutableLiveData<UserInfo> target) {
        UserApi.getInstance().getUserInfo(new TreeMap<>(), new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                target.setValue(result);
            }
        });
    }
}
