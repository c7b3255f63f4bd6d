/*
 * Holds one MutableLiveData per kind of server result and fills it from request methods. Each
 * method builds a string parameter map, calls VideoApi or FollowApi with an ApiCallback bound to
 * this view model, and on success sets the matching LiveData for observers. Most failures only run
 * ApiCallback's default handling and log; searchVideos also publishes an empty page, and a few
 * failures show a toast. Because setValue must run on the main thread, the callbacks have to be
 * delivered there.
 */
package app.live.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import android.text.TextUtils;
import android.util.Log;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.video.app.mainui.bean.FollowUserLiveBean;
import com.fenlatro.video.app.mainui.bean.GMBean;
import com.fenlatro.video.app.mainui.bean.GiftListbean;
import com.fenlatro.video.app.mainui.bean.MusicBean;
import com.fenlatro.video.app.mainui.bean.ReplayBean;
import com.fenlatro.video.app.mainui.bean.ReplySunbean;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;
import com.fenlatro.video.app.mainui.bean.VideoShowList;

import app.video.api.VideoApi;

import base.network.api.FollowApi;
import app.live.base.net.http.api.callback.ApiCallback;
import app.core.base.widget.toast.ToastUtils;
import app.core.base.mvvm.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserVideoViewModel extends BaseViewModel {
    /**
     * Both clients are assigned in the constructor, so the null initial values are replaced before
     * any request can run.
     */
    public VideoApi videoApi = null;
    public FollowApi followApi = null;
    /**
     * Shared by loadVideoList and searchVideos, so an observer cannot tell which request produced
     * a given page.
     */
    public MutableLiveData<PageData<VideoShowList>> videoListData;;// 视频列表
    public MutableLiveData<Object> detailData;
    public MutableLiveData<Object> pageData;
    public MutableLiveData<ReplayBean> replayData;
    public MutableLiveData<ReplySunbean> replySunbeanData;
    /**
     * Receives praiseVideo's result.
     */
    public MutableLiveData<Object> commentData;
    public MutableLiveData<List<GiftListbean>> giftListData;
    /**
     * Set by collectVideo on every success, alongside likeData or unlikeData.
     */
    public MutableLiveData<Object> collectData;
    /**
     * Receives loadCommentList's result.
     */
    public MutableLiveData<Object> commentListData;
    /**
     * Receives buyTopicTicket's result.
     */
    public MutableLiveData<Object> topicData; // 话题相关
    public MutableLiveData<UserInfoVdBean> userVideoInfoData;
    /**
     * Receives loadFollowLive's GMBean.
     */
    public MutableLiveData<GMBean> followLiveData;
    public MutableLiveData<Object> likeData;
    /**
     * Receives loadVideoDetail's result.
     */
    public MutableLiveData<Object> videoDetailData;
    public MutableLiveData<MusicBean> musicData;
    /**
     * Set only by queryFollowState; requestFollow does not update it.
     */
    public MutableLiveData<Boolean> followStateData;
    // 关注直播
    public MutableLiveData<List<FollowUserLiveBean>> followUserListData;
    public MutableLiveData<Object> topicGoodsData;
    public MutableLiveData<Object> unlikeData;
    /**
     * Set by requestFollow on success.
     */
    public MutableLiveData<Object> followResultData;
    public MutableLiveData<Object> likeToggleData;

    /**
     * Creates every LiveData up front so observers can attach before any request; getValue returns
     * null until a first result is set.
     */
    public UserVideoViewModel() {
        videoApi = VideoApi.getInstance();
        followApi = FollowApi.getInstance();

        videoListData = new MutableLiveData<>();
        detailData = new MutableLiveData<>();
        pageData = new MutableLiveData<>();
        replayData = new MutableLiveData<>();
        replySunbeanData = new MutableLiveData<>();
        commentData = new MutableLiveData<>();
        giftListData = new MutableLiveData<>();
        likeData = new MutableLiveData<>();
        commentListData = new MutableLiveData<>();
        topicData = new MutableLiveData<>();
        collectData = new MutableLiveData<>();
        userVideoInfoData = new MutableLiveData<>();
        followLiveData = new MutableLiveData<>();
        unlikeData = new MutableLiveData<>();
        videoDetailData = new MutableLiveData<>();
        musicData = new MutableLiveData<>();
        followResultData = new MutableLiveData<>();
        likeToggleData = new MutableLiveData<>();
        followStateData = new MutableLiveData<>();
        followUserListData = new MutableLiveData<>();
        topicGoodsData = new MutableLiveData<>();
    }

    /**
     * 获取主播信息
     *
     * @param userId
     */
    public void loadUserVideoInfo(String userId) {
        // HashMap accepts null, so a null userId is put under user_id as a null value rather than
        // being left out.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        videoApi.getVideoInfo(params, new ApiCallback<UserInfoVdBean>(this, false) {
            @Override
            public void onFailure(String msg, UserInfoVdBean data, Throwable throwable) {
                // Calling super keeps ApiCallback's default failure handling; userVideoInfoData
                // keeps its previous value.
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "mUserVideoInfoLiveData onFaile: " + msg);
            }

            @Override
            public void onSuccess(UserInfoVdBean data) {
                Log.e("zgzl", "mUserVideoInfoLiveData onSuccess: " + data);
                userVideoInfoData.setValue(data);
            }
        });

    }

    /**
     * 加载视频列表数据
     *
     * @param type
     * @param uid
     */
    public void loadVideoList(String type, String uid, int page, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page + "");
        // city is put even when null or empty, unlike uid, which is omitted when TextUtils.isEmpty
        // is true (null or ""); page is stringified, e.g. 2 becomes "2".
        params.put("city", city);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }

        videoApi.listVideos(params, new ApiCallback<PageData<VideoShowList>>(this, false) {
            @Override
            public void onFailure(String msg, PageData<VideoShowList> data, Throwable throwable) {
                // On failure videoListData is left unchanged, unlike searchVideos, which publishes
                // an empty page.
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(PageData<VideoShowList> data) {

                videoListData.setValue(data);
            }
        });
    }

    /**
     * 搜索视频，空的筛选条件不传
     *
     * @param page
     * @param searchWord
     * @param sort_type  排序筛选
     * @param time_length 时间筛选
     */
    public void searchVideos(String type, String uid, int page, String searchWord, String city, String sort_type, String time_length) {
        // Only type and page are always sent; every other filter is added only when non-empty. For
        // example, searchWord "cat" with an empty uid, city, sort_type and time_length sends just
        // type, page and searchword.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page + "");
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }

        if (!TextUtils.isEmpty(searchWord)) {
            params.put("searchword", searchWord);
        }

        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }

        if (!TextUtils.isEmpty(sort_type)) {
            params.put("sort_type", sort_type);
        }

        if (!TextUtils.isEmpty(time_length)) {
            params.put("time_length", time_length);
        }

        videoApi.listVideos(params, new ApiCallback<PageData<VideoShowList>>(this, false) {
            @Override
            public void onFailure(String msg, PageData<VideoShowList> data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                // A fresh PageData is published so observers of the shared list still receive a
                // value on failure.
                videoListData.setValue(new PageData<>());
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(PageData<VideoShowList> data) {
                videoListData.setValue(data);
            }
        });

    }



    /**
     * 获取视频详情
     *
     * @param id
     */
    public void loadVideoDetail(String id) {
        // Sends the id through videoApi.deleteVideo and publishes the raw response object to
        // videoDetailData.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        videoApi.deleteVideo(data, new ApiCallback<Object>(this, false) {
            @Override
            public void onFailure(String msg, Object data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(Object data) {
                videoDetailData.setValue(data);
            }
        });
    }

    /**
     * 按 id 请求，结果发布到 commentListData
     *
     * @param id
     */
    public void loadCommentList(String id) {
        // Same shape as loadVideoDetail, but the request goes through videoApi.deleteReply and the
        // result goes into commentListData.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        videoApi.deleteReply(data, new ApiCallback<Object>(this, false) {
            @Override
            public void onFailure(String msg, Object data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(Object data) {
                commentListData.setValue(data);
            }
        });
    }

    /**
     * 关注
     *
     * @param id
     */
    public void followUser(String id, String type) {
        // Passes type through as requestFollow's follow value, which is sent under the key "type".
        requestFollow(id, type, false);
    }

    /**
     * Sends id and the follow string to followApi.follow; onFailure only defers to ApiCallback's
     * default handling and logs nothing.
     */
    public void requestFollow(String id, String follow, boolean showDialog) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", follow);
        followApi.follow(params, new ApiCallback<Object>(this, false) {
            @Override
            public void onFailure(String msg, Object data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
            }

            @Override
            public void onSuccess(Object data) {
                // The follow result lands in followResultData, not followStateData. Observers of
                // followResultData see it too.
                followResultData.setValue(data);
            }
        });
    }

    /**
     * 购买门票
     *
     * @param pay_passwd
     * @param topic_id
     * @param type_id
     * @param number
     */
    public void buyTopicTicket(String pay_passwd, String topic_id, String type_id, String number) {
        // All four values are sent as given, nulls included, through videoApi.giveGift; on success
        // the result goes to topicData.
        Map<String, String> params = new HashMap<>();
        params.put("pay_passwd", pay_passwd);
        params.put("topic_id", topic_id);
        params.put("type_id", type_id);
        params.put("number", number);
        videoApi.giveGift(params, new ApiCallback<Object>(this, false) {
            @Override
            public void onFailure(String msg, Object data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
                // Unlike most failures here, this one also shows the message to the user as a
                // toast.
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("zgzl", "onSuccess: " + data);
                topicData.setValue(data);
            }
        });
    }


    /**
     * 回复评论
     *
     * @param id
     * @param reply_id
     * @param content
     */
    public void replyToComment(int id, int reply_id, String content) {
        // The int ids are stringified, e.g. 12 becomes "12"; content is sent unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("reply_id", reply_id + "");
        params.put("id", id + "");
        videoApi.replyVideo(params, new ApiCallback<ReplySunbean>(this, true) {
            @Override
            public void onFailure(String msg, ReplySunbean data, Throwable throwable) {
                // This override does not call super, so ApiCallback's default failure handling is
                // skipped and only the toast and log run.
                ToastUtils.show(msg);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(ReplySunbean data) {
                Log.e("zgzl", "onSuccess: " + data);
                replySunbeanData.setValue(data);
            }
        });
    }

    /**
     * 点赞
     *
     * @param id
     */
    public void praiseVideo(String id) {
        // Sends id through videoApi.thumbsUpReply; the result goes to commentData, not likeData.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        videoApi.thumbsUpReply(data, new ApiCallback<Object>(this, false) {
            @Override
            public void onFailure(String msg, Object data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(Object data) {
                commentData.setValue(data);
            }
        });
    }

    /**
     * 收藏
     *
     * @param id
     * @param type
     */
    public void collectVideo(String id, int type) {

        // type is stringified into the request and also chooses which LiveData receives the result
        // after success.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        data.put("type", type + "");
        videoApi.likeVideo(data, new ApiCallback<Object>(this, false) {
            @Override
            public void onFailure(String msg, Object data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(Object data) {
                // Every success sets collectData first. Then type 1 routes the same data to
                // likeData, and any other type (e.g. 0 or 2) routes it to unlikeData. type is the
                // value captured from the enclosing call.
                collectData.setValue(data);
                (type == 1 ? likeData : unlikeData).setValue(data);
            }
        });

    }

    /**
     * 按话题 id 请求，结果发布到 topicGoodsData
     *
     * @param topic_id
     */
    public void loadTopicGoods(String topic_id) {
        // Sends topic_id through videoApi.viewVideo. With no onFailure override, a failure gets
        // only ApiCallback's default handling and topicGoodsData is not touched.
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topic_id);
        videoApi.viewVideo(params, new ApiCallback<Object>(this, false) {
            @Override
            public void onSuccess(Object data) {
                topicGoodsData.setValue(data);
            }
        });
    }

    /**
     * 查看当前状态信息
     *
     * @param id
     * @param type
     */
    public void queryFollowState(String id, String type) {
        // id and type go to editFandomInfo as direct arguments, not in a map; the Boolean result
        // is published to followStateData.
        videoApi.editFandomInfo(id, type, new ApiCallback<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                followStateData.setValue(data);
            }
        });
    }

    /**
     * 获取礼物列表
     */
    public void loadGiftList(){
        // Sends an empty parameter map; the returned list lands in giftListData.
        HashMap<String, String> mHashMapData = new HashMap<>();
        videoApi.listGiftTypes(mHashMapData,new ApiCallback<List<GiftListbean>>(this,false) {
            @Override
            public void onFailure(String msg, List<GiftListbean> data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(List<GiftListbean> data) {
                Log.e("zgzl", "onSuccess: "+data);
                giftListData.setValue(data);
            }
        });
    }

    /**
     * 获取关注直播信息
     * @param page  当前页数
     * @param type  请求状态
     */
    public void loadFollowLive(String page,String type){
        // page and type are already strings and go in unchanged through videoApi.listGifts; the
        // GMBean result lands in followLiveData.
        Map<String, String> mHashMapData = new HashMap<>();
        mHashMapData.put("page",page);
        mHashMapData.put("type",type);
        videoApi.listGifts(mHashMapData,new ApiCallback<GMBean>(this,false) {
            @Override
            public void onFailure(String msg, GMBean data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "mFolllowLiveData onFaile: " + msg);
            }

            @Override
            public void onSuccess(GMBean data) {
                Log.e("zgzl", "mFolllowLiveData onSuccess: "+data);
                followLiveData.setValue(data);
            }
        });
    }

    /**
     * 加载用户列表
     */
    public void loadFollowUsers() {
        // Sends an empty map to videoApi.listFocusedLives; the returned list fills
        // followUserListData.
        HashMap<String, String> mHashMapData = new HashMap<>();
        videoApi.listFocusedLives(mHashMapData, new ApiCallback<List<FollowUserLiveBean>>(this,false) {
            @Override
            public void onFailure(String msg, List<FollowUserLiveBean> data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(List<FollowUserLiveBean> data) {
                followUserListData.setValue(data);
            }
        });
    }

    /**
     * 加载音乐
     */
    public void loadMusicList(int index) {
        // An empty keyword makes searchMusic omit the keyword parameter, so only page is sent.
        searchMusic("", index);
    }

    /**
     * 搜索音乐
     */
    public void searchMusic(String keyword, int index) {

        // keyword is added only when non-empty, while page is always sent; for example ("", 3)
        // sends just page="3", and ("rain", 1) sends keyword and page="1".
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page", index + "");

        videoApi.getMusic(params, new ApiCallback<MusicBean>(this, false) {
            @Override
            public void onFailure(String msg, MusicBean data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(MusicBean data) {
                musicData.setValue(data);
            }
        });
    }

    /**
     * 加载视频回复评论
     * @param topic_id
     */
    public void loadReplies(String topic_id,String last){
        // last and topic_id are put as given, nulls included; the ReplayBean result lands in
        // replayData.
        Map<String, String> params = new HashMap<>();
        params.put("last", last);
        params.put("topic_id", topic_id);
        videoApi.getReply(params, new ApiCallback<ReplayBean>(this, false) {
            @Override
            public void onFailure(String msg, ReplayBean data, Throwable throwable) {
                super.onFailure(msg, data, throwable);
                Log.e("zgzl", "onFaile: " + msg);
            }

            @Override
            public void onSuccess(ReplayBean data) {
                Log.e("zgzl", "onSuccess: "+data);
                replayData.setValue(data);
            }
        });
    }

}
