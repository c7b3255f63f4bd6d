/*
 * Sends user, bank, binding, verification and fandom requests through BaseApi.request, which takes
 * a relative path, a parameter map and an ApiCallback typed to the expected data. Most paths sit
 * in public string fields; the four verification calls write theirs inline. Some methods pass the
 * caller's Map as is. Others first run it, or a bean, through toParamMap, which flattens it into a
 * key-sorted map of strings with nested objects and arrays kept as JSON text. One instance is
 * shared through getInstance.
 */
package app.remote.api;

import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.my.beans.FriendCircleBean;
import com.fenlatro.app.my.beans.FriendCircleChatBean;
import com.fenlatro.app.my.beans.RapidPayBean;
import com.fenlatro.app.pojo.ApproveInfo;
import com.fenlatro.app.pojo.ApproveState;
import com.fenlatro.app.pojo.Bank;
import com.fenlatro.app.pojo.BankCard;
import com.fenlatro.app.pojo.BindStatus;
import com.fenlatro.app.pojo.ResetPwdResultBean;
import com.fenlatro.app.pojo.WalletInfo;

import app.live.base.net.http.api.BaseApi;
import app.live.base.net.http.api.callback.ApiCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserApi extends BaseApi  {

    /**
     * Created on the first getInstance call. The constructor does nothing, so the only state is
     * the path fields below.
     */
    public static UserApi instance;
    /**
     * Paths are relative and go to BaseApi.request as they are. The fields are public and not
     * final, so assigning one changes the path for every caller of the shared instance.
     */
    public String socialBindListUrl = "user/login/GetSocialBindList";
    public String unbindUserUrl = "user/login/UnbindUser";
    public String deleteBankUrl = "user/bank/Delete";
    public String setDefaultBankUrl = "user/bank/SetDefault";
    public String bankListUrl = "user/bank/Lists";
    public String insertBankUrl = "user/bank/Insert";
    public String bankConfUrl = "user/bank/GetBankConf";
    public String mobileBindUrl = "user/login/MobileBind";
    public String emailBindUrl = "user/login/EmailBind";
    public String bindSocialUserUrl = "user/login/BindUserBySocial";
    public String bindInfoUrl = "user/login/GetBindOrSocialInfo";
    public String setUserInfoUrl = "user/user/SetUserInfo";
    public String editPwdUrl = "user/password/editPwd";
    /**
     * Holds the same path as editPwdUrl, so resetPassword and editPassword reach one endpoint and
     * differ only in which method the caller picks.
     */
    public String resetPwdUrl = "user/password/editPwd";
    public String getUserInfoUrl = "user/user/getUserInfo";
    public String approveInfoUrl = "user/approve/GetApproveInfo";
    public String userApproveUrl = "user/user/UserApprove";
    /**
     * Same path as getUserInfoUrl, but getUserInfoDetail converts its Map through toParamMap while
     * getUserInfo sends the raw Map.
     */
    public String getUserInfoDetailUrl = "user/user/getUserInfo";
    public String walletUrl = "user/money/Wallet";
    public String logoutUrl = "user/login/Logout";
    public String loginUrl = "user/login/Login";
    /** 禁用账号*/
    public String disabledUserUrl = "user/login/DisabledUser";
    /** 意见反馈*/
    public String feedbackAddUrl = "user/feedback/Add";
    /** 快单流水列表*/
    public String quickOrderListUrl = "user/quickorder/GetQuickOrderList";
    /** 我的粉团列表*/
    public String fandomListUrl = "user/fandom/Lists";
    /** 他人信息*/
    public String otherUserInfoUrl = "user/user/GetOtherInfo";
    public String editFandomInfoUrl = "user/fandom/EditFandomInfo";
    /** 发布粉团*/
    public String insertFandomUrl = "user/fandom/Insert";
    /** 删除粉团*/
    public String deleteFandomUrl = "user/fandom/Delete";
    /** 粉团删除评论*/
    public String deleteReplyUrl = "user/fandom/DeleteReply";
    /** 粉团取消点赞*/
    public String deleteThumbsUpUrl = "user/fandom/DeleteThumbsUp";
    /** 粉团点赞*/
    public String thumbsUpUrl = "user/fandom/ThumbsUp";
    /** 粉团评论*/
    public String replyUrl = "user/fandom/Reply";

    public UserApi() {

    }

    public static UserApi getInstance() {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi();
                }
            }
        }
        return instance;
    }

    public void getUserInfo(Map param,
                            ApiCallback<UserInfo> requestCallback) {
        request(getUserInfoUrl, param, requestCallback);
    }

    public void getSocialBindList(Map param, ApiCallback<List<BindStatus>> requestCallback) {
        // Methods from here through setUserInfo, plus the verification, password and
        // getApproveInfo calls, pass the Map unchanged.
        request(socialBindListUrl, param, requestCallback);
    }

    public void unbindUser(Map param, ApiCallback<Object> requestCallback) {
        request(unbindUserUrl, param, requestCallback);
    }

    public void addBank(Map param, ApiCallback<Object> requestCallback) {
        request(insertBankUrl, param, requestCallback);
    }

    public void deleteBank(Map param, ApiCallback<Object> requestCallback) {
        request(deleteBankUrl, param, requestCallback);
    }

    public void setDefaultBank(Map param, ApiCallback<Object> requestCallback) {
        request(setDefaultBankUrl, param, requestCallback);
    }

    public void getBankList(Map param, ApiCallback<BankCard> requestCallback) {
        request(bankListUrl, param, requestCallback);
    }

    public void getBankConf(Map param, ApiCallback<List<Bank>> requestCallback) {
        request(bankConfUrl, param, requestCallback);
    }

    public void bindMobile(Map param, ApiCallback<Object> requestCallback) {
        request(mobileBindUrl, param, requestCallback);
    }

    public void bindEmail(Map param, ApiCallback<Object> requestCallback) {
        request(emailBindUrl, param, requestCallback);
    }

    public void bindSocialUser(Map param, ApiCallback<Boolean> requestCallback) {
        request(bindSocialUserUrl, param, requestCallback);
    }

    public void getBindInfo(Map param, ApiCallback<Account> requestCallback) {
        request(bindInfoUrl, param, requestCallback);
    }

    public void setUserInfo(Map param, ApiCallback<Boolean> requestCallback) {
        request(setUserInfoUrl, param, requestCallback);
    }

    /**
     * The path is written inline rather than held in a field, so it cannot be changed through the
     * instance.
     */
    public void checkSmsVerify(Map param, ApiCallback<Boolean> requestCallback) {
        request("user/verify/CheckSmsVerifyValid", param, requestCallback);
    }

    public void checkEmailVerify(Map param, ApiCallback<Boolean> requestCallback) {
        request("user/verify/CheckEmailVerify", param, requestCallback);
    }

    public void editPassword(Map param,
                             ApiCallback<ResetPwdResultBean> requestCallback) {
        request(editPwdUrl, param, requestCallback);
    }

    public void resetPassword(Map param, ApiCallback<ResetPwdResultBean> requestCallback) {
        request(resetPwdUrl, param, requestCallback);
    }

    public void getMobileVerify(Map param,
                                ApiCallback<Boolean> requestCallback) {
        request("user/verify/GetMobileVerify", param, requestCallback);
    }

    public void getEmailVerify(Map param,
                               ApiCallback<Boolean> requestCallback) {
        request("user/verify/GetEmailVerify", param, requestCallback);
    }

    /**
     * getApproveInfo returns an ApproveState, while submitApprove sends an ApproveInfo bean to a
     * different path.
     */
    public void getApproveInfo(Map param, ApiCallback<ApproveState> requestCallback) {
        request(approveInfoUrl, param, requestCallback);
    }

    public void submitApprove(ApproveInfo approveInfo, ApiCallback<Object> requestCallback) {
        // Gson turns the bean's fields into the parameter map. A null approveInfo gives an empty
        // map, so request gets no parameters.
        Map<String, Object> params = toParamMap(approveInfo);
        request(userApproveUrl, params, requestCallback);
    }


    public void getWallet(Map param, ApiCallback<WalletInfo> requestCallback) {
        // A Map passed through toParamMap comes back sorted by key, with each plain value as a
        // string. For example, {page=1, filter={a=1}} becomes {filter="{\"a\":1}", page="1"}.
        Map<String, Object> params = toParamMap(param);
        request(walletUrl, params, requestCallback);
    }

    public void login(Map param, ApiCallback<Account> requestCallback) {
        // Unlike logout, login passes the raw Map without conversion.
        request(loginUrl, param, requestCallback);
    }

    public void logout(Map param, ApiCallback<Boolean> requestCallback) {
        // logout, disableUser, addFeedback, getQuickOrderList, getOtherUserInfo, getUserInfoDetail
        // and all the fandom methods convert the Map first, so their requests always carry String
        // values sorted by key.
        Map<String, Object> params = toParamMap(param);
        request(logoutUrl, params, requestCallback);
    }

    /**
     * 设置用户禁用
     * @param param
     * @param requestCallback
     */
    public void disableUser(Map param, ApiCallback<Boolean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(disabledUserUrl, params, requestCallback);
    }

    /**
     * 意见反馈
     * @param param
     * @param requestCallback
     */
    public void addFeedback(Map param, ApiCallback<Object> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(feedbackAddUrl, params, requestCallback);
    }

    /**
     * 快单流水列表
     * @param param
     * @param requestCallback
     */
    public void getQuickOrderList(Map param, ApiCallback<RapidPayBean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(quickOrderListUrl, params, requestCallback);
    }

    /**
     * 我的粉团列表
     * @param param
     * @param requestCallback
     */
    public void getFandomList(Map param, ApiCallback<List<FriendCircleBean>> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(fandomListUrl, params, requestCallback);
    }

    /**
     * 他人信息
     * @param param
     * @param requestCallback
     */
    public void getOtherUserInfo(Map param, ApiCallback<UserInfo> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(otherUserInfoUrl, params, requestCallback);
    }

    public void getUserInfoDetail(Map param, ApiCallback<UserInfo> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(getUserInfoDetailUrl, params, requestCallback);
    }

    /**
     * 编辑粉团
     * @param param
     * @param requestCallback
     */
    public void editFandomInfo(Map param, ApiCallback<Object> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(editFandomInfoUrl, params, requestCallback);
    }

    /**
     * 发布粉团
     * @param param
     * @param requestCallback
     */
    public void addFandom(Map param, ApiCallback<Boolean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(insertFandomUrl, params, requestCallback);
    }

    /**
     * 删除粉团
     * @param param
     * @param requestCallback
     */
    public void deleteFandom(Map param, ApiCallback<Boolean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(deleteFandomUrl, params, requestCallback);
    }

    /**
     * 粉团删除评论
     * @param param
     * @param requestCallback
     */
    public void deleteReply(Map param, ApiCallback<Boolean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(deleteReplyUrl, params, requestCallback);
    }

    /**
     * 粉团取消点赞
     * @param param
     * @param requestCallback
     */
    public void cancelThumbsUp(Map param, ApiCallback<Boolean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        // thumbsUp and cancelThumbsUp take the same kind of Map and differ only in path, so the
        // types do not catch a call to the wrong one.
        request(deleteThumbsUpUrl, params, requestCallback);
    }

    /**
     * 粉团点赞
     * @param param
     * @param requestCallback
     */
    public void thumbsUp(Map param, ApiCallback<Boolean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        request(thumbsUpUrl, params, requestCallback);
    }

    /**
     * 粉团评论
     * @param param
     * @param requestCallback
     */
    public void replyFandom(Map param, ApiCallback<FriendCircleChatBean> requestCallback) {
        Map<String, Object> params = toParamMap(param);
        // Unlike the other fandom write calls, which expect a Boolean or an Object, this callback
        // expects a FriendCircleChatBean.
        request(replyUrl, params, requestCallback);
    }

    /**
     * Builds the flat parameter map that the converting request methods send. Gson first turns obj
     * into a JSON tree, and getAsJsonObject throws IllegalStateException when obj serializes to
     * something other than a JSON object, such as a bare string or a list. A null obj skips Gson
     * and yields an empty map.
     */
    public Map<String, Object> toParamMap(Object obj) {
        Gson gson = new Gson();
        JsonObject o = obj == null ? null : gson.toJsonTree(obj).getAsJsonObject();
        // TreeMap orders keys alphabetically, so iteration order is fixed whatever order the
        // fields or entries came in.
        Map<String, Object> mapping = new TreeMap<>();
        if (o == null)
            return mapping;

        // Only top-level members are visited; nested structures are not flattened any further.
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            // Objects and arrays are re-serialized to JSON text, so a field tags=[1,2] becomes the
            // string "[1,2]". Primitives go through getAsString, so the number 3 becomes "3" and
            // true becomes "true". A JsonNull member would make getAsString throw
            // UnsupportedOperationException.
            Object value = (entry.getValue().isJsonObject() || entry.getValue()
                    .isJsonArray()) ?
                    gson.toJson(entry.getValue()) : entry.getValue().getAsString();
            // Every value stored is a String, even though the map's value type is Object.
            mapping.put(entry.getKey(), value);
        }
        return mapping;
    }
}
