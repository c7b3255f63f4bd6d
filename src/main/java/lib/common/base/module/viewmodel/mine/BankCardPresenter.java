/*
 * View model of the bank card screen. Its four requests (list, delete, set default and user info)
 * all answer through one LiveData of ApiResponse. Each answer carries the action name, status 1
 * for success or 0 for failure, and an extra. The extra is the row position for delete and set
 * default, and 0 otherwise.
 */
package lib.common.base.module.viewmodel.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.pojo.BankCard;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.live.base.net.http.api.callback.ApiCallback;
import app.remote.api.UserApi;
import lib.common.base.support.response.entity.ApiResponse;

/** View model of the bank card screen; every answer arrives in getResult() tagged by its action. */
public class BankCardPresenter extends BaseViewModel {
    /**
     * One LiveData serves every action, and an inactive observer sees only the latest value, so
     * observers tell answers apart by action.
     */
    private final MutableLiveData<ApiResponse> result = new MutableLiveData<>();

    public LiveData<ApiResponse> getResult() {
        return result;
    }

    public void getBankCardList(boolean loading) {
        UserApi.getInstance().getBankList(new TreeMap<>(), callback("getBankCardList", 0, loading, BankCard.class));
    }

    public void delBankCard(String id, int position, boolean loading) {
        UserApi.getInstance().deleteBank(idParam(id), callback("delBankCard", position, loading, Object.class));
    }

    public void setDefaultBankCard(String id, int position, boolean loading) {
        UserApi.getInstance().setDefaultBank(idParam(id), callback("setDefaultBankCard", position, loading, Object.class));
    }

    public void getUserInfo(boolean loading) {
        UserApi.getInstance().getUserInfo(new TreeMap<>(), callback("getUserInfo", 0, loading, UserInfo.class));
    }

    /**
     * Delete and set default both send only the card id, under the key id.
     */
    private static Map<String, Object> idParam(String id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", id);
        return params;
    }

    private <T> ApiCallback<T> callback(String action, int extra, boolean loading, Type type) {
        return new ApiCallback<T>(this, loading) {
            @Override
            public Type getDataType() {
                return type;
            }

            @Override
            public void onSuccess(T data) {
                // If delBankCard("7", 3, true) succeeds, it posts action delBankCard, status 1,
                // the data and extra 3, which tells the screen it was row 3.
                result.setValue(new ApiResponse(action, 1, data, null, extra));
            }

            @Override
            public void onFailure(String message, T data, Throwable tr) {
                result.setValue(new ApiResponse(action, 0, data, message, extra));
            }
        };
    }
}
