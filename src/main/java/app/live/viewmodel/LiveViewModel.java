package app.live.viewmodel;

import a.p.o_2;

import android.app.Application;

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

/**
 * Holds the repositories and result holders for the live screens; each load method publishes only
 * its success result to the matching public field.
 */
public class LiveViewModel extends BaseViewModel {
    VideoApi userRepository = null;//仓库模式
    LiveWalletApi liveRepository;
    public o_2<LiveDataBean> liveDataResult;
    public o_2<UserInfoVdBean> userInfoResult;
    public o_2<OpenLiveOrderBean> orderResult;

    public LiveViewModel(Application application) {
        super(application);
        userRepository = VideoApi.getInstance();
        liveRepository = LiveWalletApi.getInstance();
        LiveRoomApi.getInstance();
        new o_2<>();
        new o_2<>();
        liveDataResult = new o_2<>();
        new o_2<>();
        new o_2<>();
        new o_2<>();
        new o_2<>();
        new o_2<>();
        new o_2<>();
        userInfoResult = new o_2<>();
        new o_2<>();
        orderResult = new o_2<>();
        new o_2<>();
    }

    //获取直播间信息
    public void loadLiveData(int type) {
        liveRepository.getLiveData(type, new ApiCallback<LiveDataBean>(this) {
            @Override
            public void onSuccess(LiveDataBean bean) {
                liveDataResult.o(bean);
            }

        });
    }

    /**
     * Shorthand for fetchUserInfo with forceNetwork false.
     */
    public void loadUserInfo(String userId) {
        fetchUserInfo(userId, false);
    }

    public void fetchUserInfo(String userId, boolean forceNetwork) {
        Map<String, String> param = new HashMap<>();
        // The id is sent under the key user_id; a null id is put into the map as is.
        param.put("user_id", userId);
        userRepository.getVideoInfo(param, new ApiCallback<UserInfoVdBean>(this, forceNetwork) {
            @Override
            public void onSuccess(UserInfoVdBean videoZanBean) {
                userInfoResult.o(videoZanBean);
            }
        });
    }

    //请求开播
    public void loadOpenLiveOrder() {
        // Passes true as the callback's second argument, as fetchUserInfo does when forceNetwork
        // is set.
        liveRepository.createLiveApplyOrder(new ApiCallback<OpenLiveOrderBean>(this, true) {
            @Override
            public void onSuccess(OpenLiveOrderBean openLiveOrderBean) {
                orderResult.o(openLiveOrderBean);
            }
        });
    }

}
