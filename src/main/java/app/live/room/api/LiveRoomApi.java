/*
 * Sends the live room requests (create, update, fetch info, fetch platform, list added products)
 * through the shared request helper. Each response becomes a LiveRoomResult posted on the caller's
 * ResultLiveData. Every result carries a fixed key naming its request, so one observer can tell
 * results apart. Errors and failures always go out as one-shot results with a message. Successes
 * of create and update are also one-shot, while successes of the three fetches are cached by key
 * for observers that register later.
 */
package app.live.room.api;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.lives.model.LiveGoodsbean;
import com.fenlatro.lives.model.LiveManagerBean;
import com.fenlatro.lives.model.LivePlatformBean;
import com.fenlatro.lives.model.LiveRoomBean;

import app.live.base.net.http.api.BaseApi;
import app.remote.api.UserApi;
import app.live.base.net.http.api.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveRoomApi extends BaseApi {

    /**
     * volatile makes the instance written inside the lock visible to threads reading it in the
     * unsynchronized first check.
     */
    private static volatile LiveRoomApi instance;

    public static LiveRoomApi getInstance() {
        if (instance == null) {
            synchronized (LiveRoomApi.class) {
                if (instance == null) {
                    instance = new LiveRoomApi();
                }
            }
        }
        return instance;
    }

    public void createRoom(ResultLiveData<LiveRoomResult> result, LiveRoomBean bean) {
        // The bean is converted to request parameters by UserApi.toParamMap.
        request("livevideo/rooms/Insert", UserApi.getInstance().toParamMap(bean), new ApiCallback<LiveManagerBean>(null) {
            @Override
            public void onError(Throwable e) {
                // Posts the throwable's message, which is null when it has none; code stays 0,
                // which is how observers tell an error from a success.
                result.postOneShot(new LiveRoomResult("createLiveRoom", e.getMessage()));
            }

            @Override
            public void onFailure(String message, LiveManagerBean item, Throwable e) {
                result.postOneShot(new LiveRoomResult("createLiveRoom", message));
            }

            @Override
            public void onSuccess(LiveManagerBean item) {
                // Success uses code 1 and is not cached, so an observer registered afterwards will
                // not see the created room.
                result.postOneShot(new LiveRoomResult("createLiveRoom", 1, item));
            }
        });
    }

    public void getAddedProducts(ResultLiveData<LiveRoomResult> result, int page, int type) {
        // Values are sent as strings; for example, page 2 and type 1 become "2" and "1".
        HashMap params = new HashMap<>();
        params.put("type", type + "");
        params.put("page", page + "");
        request("livevideo/product/ProductListRoom", params, new ApiCallback<PageData<LiveGoodsbean>>(null) {
            @Override
            public void onError(Throwable e) {
                result.postOneShot(new LiveRoomResult("getHasAddProductsList", e.getMessage()));
            }

            @Override
            public void onFailure(String message, PageData<LiveGoodsbean> item, Throwable e) {
                result.postOneShot(new LiveRoomResult("getHasAddProductsList", message));
            }

            @Override
            public void onSuccess(PageData<LiveGoodsbean> item) {
                // A response without a list still yields a success with an empty list, so
                // observers never get null data under this key.
                if (item.getData() != null) {
                    // Cached under its key, so a later-registered observer receives the latest
                    // page again.
                    result.postResult(new LiveRoomResult("getHasAddProductsList", 1, item.getData()));
                } else {
                    result.postResult(new LiveRoomResult("getHasAddProductsList", 1, new ArrayList<LiveGoodsbean>()));
                }
            }
        });
    }

    /**
     * 获取直播平台
     */
    public void getLivePlatform(ResultLiveData<LiveRoomResult> result) {
        HashMap params = new HashMap<>();
        // No parameters are sent; the empty map still goes through request.
        request("livevideo/rooms/Add", params, new ApiCallback<LivePlatformBean>(null) {
            @Override
            public void onError(Throwable e) {
                result.postOneShot(new LiveRoomResult("getLivePlatform", e.getMessage()));
            }

            @Override
            public void onFailure(String message, LivePlatformBean item, Throwable e) {
                result.postOneShot(new LiveRoomResult("getLivePlatform", message));
            }

            @Override
            public void onSuccess(LivePlatformBean item) {
                // A null body is replaced by an empty bean so the success result always carries
                // data.
                if (item != null) {
                    result.postResult(new LiveRoomResult("getLivePlatform", 1, item));
                } else {
                    result.postResult(new LiveRoomResult("getLivePlatform", 1, new LivePlatformBean()));
                }
            }
        });
    }

    /**
     * 获取直播间
     */
    public void getRoomInfo(ResultLiveData<LiveRoomResult> result) {
        HashMap params = new HashMap<>();
        request("livevideo/rooms/Info", params, new ApiCallback<LiveRoomBean>(null) {
            @Override
            public void onError(Throwable e) {
                result.postOneShot(new LiveRoomResult("getLiveRoomManagerMessage", e.getMessage()));
            }

            @Override
            public void onFailure(String message, LiveRoomBean item, Throwable e) {
                result.postOneShot(new LiveRoomResult("getLiveRoomManagerMessage", message));
            }

            @Override
            public void onSuccess(LiveRoomBean item) {
                // Cached like the other fetches, with the body passed through as received.
                result.postResult(new LiveRoomResult("getLiveRoomManagerMessage", 1, item));
            }
        });
    }

    /**
     * 更新直播间信息
     */
    public void updateRoom(ResultLiveData<LiveRoomResult> result, LiveRoomBean bean) {
        // Uses the same bean-to-parameter mapping as createRoom.
        request("livevideo/rooms/Update", UserApi.getInstance().toParamMap(bean), new ApiCallback<Object>(null) {
            @Override
            public void onError(Throwable e) {
                result.postOneShot(new LiveRoomResult("updataLiveRoomManager", e.getMessage()));
            }

            @Override
            public void onFailure(String message, Object item, Throwable e) {
                result.postOneShot(new LiveRoomResult("updataLiveRoomManager", message));
            }

            @Override
            public void onSuccess(Object item) {
                // Update success is one-shot, so it is not replayed to observers that register
                // later.
                result.postOneShot(new LiveRoomResult("updataLiveRoomManager", 1, item));
            }
        });
    }

}
