/*
 * Wraps the short-video backend calls in one shared BaseApi subclass. Each method hands an
 * endpoint path, an argument map and a typed callback to the inherited request method, and only
 * editFandomInfo builds its own map. The Retrofit instance comes from the shared
 * ApiClientProvider, while the config is the inherited one. Callers get the single instance from
 * getInstance and must fill each map with the keys that endpoint expects.
 */
package app.video.api;

import android.text.TextUtils;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.video.app.mainui.bean.FollowUserLiveBean;
import com.fenlatro.video.app.mainui.bean.GMBean;
import com.fenlatro.video.app.mainui.bean.GiftListbean;
import com.fenlatro.video.app.mainui.bean.MusicBean;
import com.fenlatro.video.app.mainui.bean.ReplayBean;
import com.fenlatro.video.app.mainui.bean.ReplySunbean;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;
import com.fenlatro.video.app.mainui.bean.VideoShowList;

import app.live.base.net.http.api.BaseApi;
import app.live.base.net.http.api.callback.ApiCallback;
import app.network.ApiClientProvider;
import app.base.net.config.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Maps each call to a "shortvideo/..." endpoint through request. Argument maps are passed through
 * unchanged and are not checked here.
 */
public class VideoApi extends BaseApi {
    /**
     * Marked volatile so that the double-checked lock in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    public static volatile VideoApi instance;

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static VideoApi getInstance() {
        if(instance == null) {
            synchronized (VideoApi.class) {
                if(instance == null) {
                    instance = new VideoApi();
                }
            }
        }
        return instance;
    }

    @Override
    public ApiConfig getApiConfig() {
        // Returns the inherited configuration unchanged.
        return super.getApiConfig();
    }

    @Override
    public Retrofit getRetrofit() {
        // Requests go out through the Retrofit built by the shared ApiClientProvider rather than
        // one built by this class.
        return ApiClientProvider.getInstance().getRetrofit();
    }

    /**
     * Null or empty values are left out of the map, so only the fields supplied are sent. With
     * both empty, the request still goes out with an empty map.
     */
    public void editFandomInfo(String bg, String brief, ApiCallback<Boolean> callback) {
        Map<String, Object> args = new HashMap<>();
        if(!TextUtils.isEmpty(bg)) {
            args.put("logo_video_bg", bg);
        }
        if(!TextUtils.isEmpty(brief)) {
            args.put("synopsis", brief);
        }
        request("shortvideo/operation/EditFandomInfo", args, callback);
    }

    /**
     * This and the following methods differ only in the endpoint path and in the result type
     * declared on the callback.
     */
    public void listGifts(Map args, ApiCallback<GMBean> callback) {
        request("shortvideo/gift/Lists", args, callback);
    }

    public void listGiftTypes(Map args, ApiCallback<List<GiftListbean>> callback) {
        request("shortvideo/gift/Types", args, callback);
    }

    public void listFocusedLives(Map args, ApiCallback<List<FollowUserLiveBean>> callback) {
        request("shortvideo/relation/FocusLive", args, callback);
    }

    public void listMatches(Map args, ApiCallback<List<String>> callback) {
        request("shortvideo/show/Match", args, callback);
    }

    public void getMusic(Map args, final ApiCallback<MusicBean> callback) {
        request("shortvideo/show/GetMusic", args, callback);
    }

    public void getVideoInfo(Map args, ApiCallback<UserInfoVdBean> callback) {
        request("shortvideo/show/GetInfo", args, callback);
    }

    public void getReply(Map args, ApiCallback<ReplayBean> callback) {
        request("shortvideo/show/GetReply", args, callback);
    }

    public void listVideos(Map args, ApiCallback<PageData<VideoShowList>> callback) {
        request("shortvideo/show/Lists", args, callback);
    }

    /**
     * Operations that take an Object callback declare no typed result.
     */
    public void deleteReply(Map args, ApiCallback<Object> callback) {
        request("shortvideo/operation/DeleteReply", args, callback);
    }

    public void deleteVideo(Map args, ApiCallback<Object> callback) {
        request("shortvideo/operation/Delete", args, callback);
    }

    public void giveGift(Map args, ApiCallback<Object> callback) {
        request("shortvideo/gift/Give", args, callback);
    }

    public void replyVideo(Map args, ApiCallback<ReplySunbean> callback) {
        request("shortvideo/operation/Reply", args, callback);
    }

    public void thumbsUpReply(Map args, ApiCallback<Object> callback) {
        request("shortvideo/operation/ThumbsReply", args, callback);
    }

    public void likeVideo(Map args, ApiCallback<Object> callback) {
        request("shortvideo/operation/LikeVideo", args, callback);
    }

    public void viewVideo(Map args, ApiCallback<Object> callback) {
        request("shortvideo/show/ViewVideo", args, callback);
    }
}
