/*
 * View model of the email binding flow. It sends verification codes to a typed email or to the
 * account's mobile, checks codes, and binds the email. Each request goes through callback, which
 * posts an ApiResponse to the single result LiveData. That response holds the action name, status
 * 1 or 0, the data, the message and the caller's extra, and observers tell answers apart by action
 * name.
 */
package lib.common.base.module.viewmodel.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.TreeMap;

import app.core.base.AccountManager;
import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.live.base.net.http.api.callback.ApiCallback;
import app.remote.api.UserApi;
import lib.common.base.support.response.entity.ApiResponse;

/** Email binding: codes to the account's mobile or to a typed email, code checks, the bind; each outcome posted to getResult() under its action. */
public class EmailBindPresenter extends BaseViewModel {
    private final MutableLiveData<ApiResponse> result = new MutableLiveData<>();

    public LiveData<ApiResponse> getResult() {
        return result;
    }

    /** An empty email sends the code to the account's mobile. */
    public void sendVerifyCode(String email, int extra, boolean loading) {
        Map<String, Object> params = new TreeMap<>();
        // Both branches report as getRegistSmsVerify, so the observer cannot tell which address
        // got the code.
        if (email.isEmpty()) {
            params.put("mobile", AccountManager.getInstance().getAccount().account);
            UserApi.getInstance().getMobileVerify(params, callback("getRegistSmsVerify", extra, loading));
        } else {
            params.put("email", email);
            UserApi.getInstance().getEmailVerify(params, callback("getRegistSmsVerify", extra, loading));
        }
    }

    public void sendUnbindVerifyCode(String mobile, int extra, boolean loading) {
        Map<String, Object> params = new TreeMap<>();
        // An empty mobile falls back to the account name, used as the mobile number just as in
        // sendVerifyCode.
        params.put("mobile", mobile.isEmpty() ? AccountManager.getInstance().getAccount().account : mobile);
        UserApi.getInstance().getMobileVerify(params, callback("getUnBindVerify", extra, loading));
    }

    public void bindEmail(Map<String, String> params, boolean loading) {
        // Copies the caller's map into a TreeMap ordered by key, leaving the caller's map
        // unchanged.
        UserApi.getInstance().bindEmail(new TreeMap<>(params), callback("bindMobile", 0, loading));
    }

    public void checkMobileVerify(Map<String, String> params, boolean loading) {
        // Reports as checkUnBindVerify, the same action as checkUnbindVerify, so both checks reach
        // one handler.
        UserApi.getInstance().checkSmsVerify(new TreeMap<>(params), callback("checkUnBindVerify", 0, loading));
    }

    public void checkUnbindVerify(Map<String, String> params, boolean loading) {
        UserApi.getInstance().checkSmsVerify(new TreeMap<>(params), callback("checkUnBindVerify", 0, loading));
    }

    private <T> ApiCallback<T> callback(String action, int extra, boolean loading) {
        return new ApiCallback<T>(this, loading) {
            @Override
            public void onSuccess(T data) {
                result.setValue(new ApiResponse(action, 1, data, null, extra));
            }

            @Override
            public void onFailure(String message, T data, Throwable e) {
                result.setValue(new ApiResponse(action, 0, data, message, extra));
            }
        };
    }
}
