/*
 * Every request here answers on the same userEvents stream, so observers must branch on the event
 * tag. On each path, success events carry 1 with the data and failures carry a message. Logout is
 * the exception: its success goes to loginState, and only its failures reach the stream.
 */
package common.app.core.module.page.mine.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenlatro.app.base.model.http.bean.Result;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.my.beans.MeLogisticsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.core.base.AccountManager;
import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.core.common.net.http.ApiEvent;
import app.live.base.net.http.api.callback.ApiCallback;
import app.network.ApiClientProvider;
import app.remote.api.OrderApi;
import app.remote.api.UserApi;

/**
 * View model of the "me" tab: user info, order counts and logistics arrive as ApiEvents tagged
 * "userinfo", "orderinfo" and "logistics"; loginState turns true once the user has logged out.
 */
public class MePresenter extends BaseViewModel {
    /**
     * Only a successful logout ever sets this, always to true; otherwise it stays unset.
     */
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    /**
     * One stream serves every request. A newer event replaces the held value, so an observer that
     * was inactive sees only the latest event.
     */
    private final MutableLiveData<ApiEvent> userEvents = new MutableLiveData<>();

    public LiveData<ApiEvent> getUserEvents() {
        return userEvents;
    }

    public void loadUserInfo() {
        UserApi.getInstance().getUserInfo(new TreeMap<>(), new ApiCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo result) {
                userEvents.setValue(new ApiEvent<>("userinfo", 1, result));
            }

            @Override
            public void onFailure(String message, UserInfo result, Throwable tr) {
                userEvents.setValue(new ApiEvent<>("userinfo", message));
            }
        });
    }

    /** Counts of the orders in each of the comma-separated states. */
    public void loadOrderCounts(String states) {
        Map<String, Object> params = new TreeMap<>();
        params.put("status", states);
        // The raw getData() is passed on untyped, so the observer must know its shape.
        OrderApi.getInstance().queryOrders(params, result -> post("orderinfo", result, result.getData()));
    }

    /** The orders on their way with their latest logistics line, for the marquee. */
    public void loadShopStats() {
        Map<String, Object> params = new TreeMap<>();
        params.put("type", "logistics");
        OrderApi.getInstance().queryOrders(params, result -> {
            // getData() is untyped, so it is written to a JSON tree and read back as a
            // List<MeLogisticsBean>. On failure the list stays null and post reports the message
            // instead.
            List<MeLogisticsBean> orders = result.isSuccess() ? ApiClientProvider.getInstance().getGson().fromJson(
                    ApiClientProvider.getInstance().getGson().toJsonTree(result.getData()),
                    new TypeToken<List<MeLogisticsBean>>() { }.getType()) : null;
            post("logistics", result, orders);
        });
    }

    private void post(String tag, Result result, Object data) {
        // Success keeps the tag with 1 and the payload; failure keeps the tag with
        // result.getInfo(). This gives loadOrderCounts and loadShopStats events the same shape as
        // those of loadUserInfo.
        userEvents.setValue(result.isSuccess() ? new ApiEvent<>(tag, 1, data) : new ApiEvent<>(tag, result.getInfo()));
    }

    /** Ends the session on the server, then forgets the account here. */
    public void logout() {
        UserApi.getInstance().logout(new TreeMap<>(), new ApiCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                // The local account is cleared before loginState flips, so observers that react to
                // it already see no account.
                AccountManager.logout();
                loginState.setValue(true);
            }

            @Override
            public void onFailure(String message, Boolean result, Throwable tr) {
                userEvents.setValue(new ApiEvent<>("logout", message));
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors arrive here rather than in onFailure, and they also use the tag
                // logout, carrying the exception's message.
                userEvents.setValue(new ApiEvent<>("logout", e.getMessage()));
            }
        });
    }
}
