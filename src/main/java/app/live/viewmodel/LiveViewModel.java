/*
 * Loads live-room data, a user's profile and a live-start order through API singletons. Each
 * success is published into its own public LiveData field for observers. Each load method passes
 * the view model itself to an ApiCallback and overrides only onSuccess, so only a success writes a
 * result. The repositories are fetched once in the constructor and reused by every call.
 */
package app.live.viewmodel;

import androidx.lifecycle.MutableLiveData;


import app.live.api.LiveRoomApi;
import app.live.api.LiveWalletApi;
import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.live.base.net.http.api.callback.ApiCallback;
import app.video.api.VideoApi;

import com.fenlatro.lives.model.OpenLiveOrderBean;
import com.fenlatro.video.app.mainui.bean.LiveDataBean;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;

import java.util.HashMap;
import java.util.Map;

public class LiveViewModel extends BaseViewModel {
    VideoApi userRepository = null;//仓库模式
    LiveWalletApi liveRepository;
    /**
     * setValue replaces the held value, so observers of these three fields see only the latest
     * result.
     */
    public MutableLiveData<LiveDataBean> liveDataResult;
    public MutableLiveData<UserInfoVdBean> userInfoResult;
    public MutableLiveData<OpenLiveOrderBean> orderResult;

    public LiveViewModel() {
        userRepository = VideoApi.getInstance();
        liveRepository = LiveWalletApi.getInstance();
        LiveRoomApi.getInstance();
        new MutableLiveData<>();
        new MutableLiveData<>();
        liveDataResult = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        userInfoResult = new MutableLiveData<>();
        new MutableLiveData<>();
        orderResult = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    //获取直播间信息
    public void loadLiveData(int type) {
        liveRepository.getLiveData(type, new ApiCallback<LiveDataBean>(this) {
            @Override
            public void onSuccess(LiveDataBean bean) {
                // setValue is LiveData's main-thread setter, so this callback has to be delivered
                // on the main thread.
                liveDataResult.setValue(bean);
            }

        });
    }

    /**
     * Shorthand that passes false as the second ApiCallback argument.
     */
    public void loadUserInfo(String userId) {
        fetchUserInfo(userId, false);
    }

    public void fetchUserInfo(String userId, boolean forceNetwork) {
        Map<String, String> param = new HashMap<>();
        // The id is sent under the key user_id.
        param.put("user_id", userId);
        userRepository.getVideoInfo(param, new ApiCallback<UserInfoVdBean>(this, forceNetwork) {
            @Override
            public void onSuccess(UserInfoVdBean videoZanBean) {
                userInfoResult.setValue(videoZanBean);
            }
        });
    }

    //请求开播
    public void loadOpenLiveOrder() {
        // Passes true as the second ApiCallback argument, as fetchUserInfo does when forceNetwork
        // is true.
        liveRepository.createLiveApplyOrder(new ApiCallback<OpenLiveOrderBean>(this, true) {
            @Override
            public void onSuccess(OpenLiveOrderBean openLiveOrderBean) {
                orderResult.setValue(openLiveOrderBean);
            }
        });
    }

}
