/*
 * Singleton that posts the caller's args to the shortvideo/relation/Focus path through
 * BaseApi.request and hands the answer to callback.
 */
package base.network.api;

import app.live.base.net.http.api.BaseApi;
import app.live.base.net.http.api.callback.ApiCallback;

import java.util.Map;

/**
 * Follow / unfollow a user (id, type).
 */
public class FollowApi extends BaseApi {
    private static final FollowApi instance = new FollowApi();

    public static FollowApi getInstance() {
        return instance;
    }

    /**
     * args is a raw Map and is passed on unchanged.
     */
    public void follow(Map args, ApiCallback<Object> callback) {
        request("shortvideo/relation/Focus", args, callback);
    }
}
