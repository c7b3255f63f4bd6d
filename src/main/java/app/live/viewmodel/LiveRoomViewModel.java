/*
 * Connects a live-streaming room screen to its server calls. Each public method builds a fresh
 * parameter map, sends it through one of three API singletons, and publishes the callback's result
 * into a public MutableLiveData field that the view observes. These fields are the only shared
 * state, and each call is independent. A later response overwrites whatever an earlier call to the
 * same method published, so overlapping calls publish in the order their responses arrive. Failure
 * handling differs from method to method: many leave the field unchanged and rely on ApiCallback's
 * base handling, while others publish false, null, an empty list or a placeholder bean. Every
 * publish uses setValue, which LiveData allows only on the main thread.
 */
package app.live.viewmodel;

import androidx.lifecycle.MutableLiveData;


import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.base.model.http.exception.ResponseThrowable;
import com.fenlatro.lives.model.BaseCandyBean;
import com.fenlatro.lives.model.BounsApplyBean;
import com.fenlatro.lives.model.ChuChuangBean;
import com.fenlatro.lives.model.CreatOrderGiftBean;
import com.fenlatro.lives.model.GiftBangBean;
import com.fenlatro.lives.model.LaLiuBean;
import com.fenlatro.lives.model.LiveChongZhiBean;
import com.fenlatro.lives.model.LiveEndInfoBean;
import com.fenlatro.lives.model.LiveHeiManageBean;
import com.fenlatro.lives.model.LiveLiWuBean;
import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.model.LiveUserInfoBean;
import com.fenlatro.lives.model.LiverOutBean;
import com.fenlatro.lives.model.LookPersonBean;
import com.fenlatro.lives.model.ReasonBean;
import com.fenlatro.lives.model.TangguoCoinBean;
import com.fenlatro.lives.model.TuiLiuBean;
import com.fenlatro.video.app.mainui.bean.LivePlayBackBean;
import com.fenlatro.video.app.mainui.bean.LiveWalletBean;
import com.fenlatro.video.app.mainui.bean.SearchBean;
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;

import app.live.api.LiveRoomApi;
import app.live.api.LiveWalletApi;
import app.video.api.VideoApi;
import app.core.base.AccountManager;
import app.AppContextProvider;
import app.ads.FileUploader;
import app.core.base.mvvm.viewmodel.BaseViewModel;
import app.live.base.net.http.api.callback.ApiCallback;
import app.ads.callback.ShareListener;
import app.core.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each request passes this view model as the first ApiCallback argument, and many also pass a
 * boolean second argument. The callback then uses the view model in ways its base class decides.
 */
public class LiveRoomViewModel extends BaseViewModel {

    /**
     * The three API handles are singletons fetched once per view model. liveApi serves room, gift,
     * candy, playback and product calls. shopApi serves wallets, product search, fan search, gold
     * orders and the share text. searchApi is used only by loadKeywords.
     */
    public LiveRoomApi liveApi = LiveRoomApi.getInstance();
    public LiveWalletApi shopApi = LiveWalletApi.getInstance();
    public VideoApi searchApi = VideoApi.getInstance();

    /**
     * Fields typed Object receive the endpoint's raw response as ApiCallback delivers it, so
     * observers treat a new value as the signal that the request finished.
     */
    public MutableLiveData<Object> postResult = new MutableLiveData<>();
    public MutableLiveData<List<String>> tagList = new MutableLiveData<>();
    public MutableLiveData<List<TangguoCoinBean>> candyCoinList = new MutableLiveData<>();
    public MutableLiveData<CreatOrderGiftBean> orderGift = new MutableLiveData<>();
    public MutableLiveData<LiveChongZhiBean> rechargeInfo = new MutableLiveData<>();
    public MutableLiveData<String> shareText = new MutableLiveData<>();
    public MutableLiveData<List<ChuChuangBean>> chuChuangList = new MutableLiveData<>();
    public MutableLiveData<LiveWalletBean> walletInfo = new MutableLiveData<>();
    public MutableLiveData<CreatOrderGiftBean> productOrder = new MutableLiveData<>();
    public MutableLiveData<Object> fansOptResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> productFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> productOptFlag = new MutableLiveData<>();
    public MutableLiveData<Object> productOptResult = new MutableLiveData<>();
    public MutableLiveData<ChuChuangBean> zhuboInfo = new MutableLiveData<>();
    public MutableLiveData<List<ChuChuangBean>> searchChuChuangList = new MutableLiveData<>();
    public MutableLiveData<List<ChuChuangBean>> zhuboSearchList = new MutableLiveData<>();
    public MutableLiveData<Boolean> productOptDone = new MutableLiveData<>();
    public MutableLiveData<Object> giftSendResult = new MutableLiveData<>();
    public MutableLiveData<TangguoCoinBean> candyInfo = new MutableLiveData<>();
    public MutableLiveData<BaseCandyBean> baseCandy = new MutableLiveData<>();
    public MutableLiveData<Object> candyCreateResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> pctUpdateFlag = new MutableLiveData<>();
    public MutableLiveData<BounsApplyBean> bonusApply = new MutableLiveData<>();
    public MutableLiveData<List<BounsApplyBean>> bonusApplyList = new MutableLiveData<>();
    public MutableLiveData<List<LiveLiWuBean>> liveGiftList = new MutableLiveData<>();
    public MutableLiveData<List<GiftBangBean>> giftRankList = new MutableLiveData<>();
    public MutableLiveData<Boolean> giftSentFlag = new MutableLiveData<>();
    public MutableLiveData<List<LookPersonBean>> viewerList = new MutableLiveData<>();

    public LiveRoomViewModel() {
        // LiveData instances that are created but never kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Sends an empty map to shopApi.listWallets. Only success is overridden, so a failed call
     * leaves candyCoinList at its previous value and ApiCallback's base handling runs instead.
     */
    public void loadCandyCoins(){
        Map<String,Object> map = new TreeMap<>();
        shopApi.listWallets(map, new ApiCallback<List<TangguoCoinBean>>(this,true) {
            @Override
            public void onSuccess(List<TangguoCoinBean> model) {
                candyCoinList.setValue(model);
            }
        });
    }

    /**
     * Java runs all field initializers in textual order before the constructor body. These fields
     * are therefore non-null before any method can use them, even though they are declared below
     * earlier methods.
     */
    public MutableLiveData<Boolean> roomEnterFlag = new MutableLiveData<>();
    public MutableLiveData<List<LiveRoomBean>> liveRoomList = new MutableLiveData<>();
    public MutableLiveData<Object> roomCloseResult = new MutableLiveData<>();

    /**
     * Sends room_id and user_id to liveApi.liftBlacklist and publishes the raw response to
     * roomUserResult. This uses the one-argument ApiCallback constructor, unlike most methods
     * here.
     */
    public void checkRoomUser(String room_id, int user_id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        map.put("user_id", user_id);
        liveApi.liftBlacklist(map, new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object model) {
                roomUserResult.setValue(model);
            }
        });
    }
    /**
     * Sends an empty map to liveApi.listGoldRecharge and publishes the recharge bean to
     * rechargeInfo. A failure leaves rechargeInfo unchanged.
     */
    public void loadRechargeInfo(){
        Map<String,Object> map = new TreeMap<>();
        liveApi.listGoldRecharge(map, new ApiCallback<LiveChongZhiBean>(this,true) {
            @Override
            public void onSuccess(LiveChongZhiBean model) {
                rechargeInfo.setValue(model);
            }
        });
    }
    /**
     * Forwards room_id, opt_id and opt unchanged to liveApi.setManager. The result lands in
     * roomOptResult, which is declared near the end of the class.
     */
    public void setRoomOpt(String room_id, int opt_id, int opt) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        map.put("opt_id", opt_id);
        map.put("opt", opt);
        liveApi.setManager(map, new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object model) {
                roomOptResult.setValue(model);
            }
        });
    }
    /**
     * Sends zhubo_id to liveApi.fetchProductExp and publishes the single returned bean to
     * zhuboInfo.
     */
    public void loadZhuboInfo(int zhubo_id){
        Map<String, Object> map = new TreeMap<>();
        map.put("zhubo_id", zhubo_id);
        liveApi.fetchProductExp(map, new ApiCallback<ChuChuangBean>(this,true) {
            @Override
            public void onSuccess(ChuChuangBean model) {
                zhuboInfo.setValue(model);
            }
        });
    }
    /**
     * Only the password goes into the map; no room id is attached. The response is published to
     * passwordResult.
     */
    public void checkRoomPassword(String room_password) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_password", room_password);
        liveApi.setRoomPassword(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                passwordResult.setValue(model);
            }
        });
    }
    /**
     * Requests page "1", passed as a string, with type "friend" from listAnchorRooms, and
     * publishes the page's data to recommendRoomList.
     */
    public void loadFriendRooms() {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", "friend");
        map.put("page", "1");
        liveApi.listAnchorRooms(map, new ApiCallback<PageData<LiveRoomBean>>(this,true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recommendRoomList.setValue(new ArrayList<>());
            }
            @Override
            public void onSuccess(PageData<LiveRoomBean> model) {
                // Only getData() is published, so pagination fields of PageData are dropped. The
                // same holds for every PageData callback in this class.
                recommendRoomList.setValue(model.getData());
            }
        });
    }
    /**
     * Gets the share URL from FileUploader.upload instead of an ApiCallback, using the application
     * context from AppContextProvider. Because the result is published with setValue, onResult has
     * to be called on the main thread.
     */
    public void loadShareLink(String room_id, String app_name) {
        FileUploader.upload(AppContextProvider.getContext(),room_id, app_name, new ShareListener() {
            @Override
            public void onResult(String url) {
                shareUrl.setValue(url);
            }

        });

    }
    /**
     * Sends an empty map to liveApi.listGifts and publishes the gift list to liveGiftList.
     */
    public void loadLiveGifts() {
        Map<String, Object> map = new TreeMap<>();
        liveApi.listGifts(map, new ApiCallback<List<LiveLiWuBean>>(this,true) {
            @Override
            public void onSuccess(List<LiveLiWuBean> model) {
                liveGiftList.setValue(model);
            }

            // The empty onFailure and onError bodies replace the base handling. On either path
            // nothing is shown or published, and liveGiftList keeps its previous value.
            @Override
            public void onFailure(String msg, List<LiveLiWuBean> model, Throwable t) {

            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
    /**
     * Sends room_id and candy_id to liveApi.grabCandys. On success the returned bean goes to
     * candyInfo.
     */
    public void loadCandyInfo(String room_id, String candy_id){
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        map.put("candy_id", candy_id);
        liveApi.grabCandys(map, new ApiCallback<TangguoCoinBean>(this,true) {
            @Override
            public void onFailure(String msg, TangguoCoinBean model, Throwable t) {
                // A ResponseThrowable failure still publishes a bean, built with the "0"
                // constructor argument, so observers get a value instead of silence; the base
                // handling is skipped on this branch. Any other throwable goes through the base
                // onFailure, and candyInfo is left untouched.
                if(t instanceof ResponseThrowable){
                    candyInfo.setValue(new TangguoCoinBean("0"));
                }else{
                    super.onFailure(msg,model,t);
                }

            }
            @Override
            public void onSuccess(TangguoCoinBean model) {
                candyInfo.setValue(model);
            }
        });
    }
    /**
     * Sends only page and key_word to listRoomProducts. The page is passed as an int, for example
     * page 2 is sent as the number 2.
     */
    public void searchChuChuang(int page, String roomId, String keyword) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("key_word", keyword);
        liveApi.listRoomProducts(map, new ApiCallback<PageData<ChuChuangBean>>(this,true) {
            @Override
            public void onFailure(String msg, PageData<ChuChuangBean> model, Throwable t) {
                // Null is published before the base handling runs, which lets observers tell a
                // failed search (null) apart from one with no matches (an empty list).
                searchChuChuangList.setValue(null);
                super.onFailure(msg, model, t);
            }

            @Override
            public void onSuccess(PageData<ChuChuangBean> model) {
                searchChuChuangList.setValue(model.getData());
            }
        });
    }
    /**
     * Fetches one page of the room's blacklist with the page size fixed at 20. The caller advances
     * page; each response replaces the blacklist value rather than adding to it.
     */
    public void loadBlacklist(String room_id, int page){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        map.put("page",page);
        map.put("limit",20);
        liveApi.listBlacklist(map, new ApiCallback<List<LiveHeiManageBean>>(this) {
            @Override
            public void onSuccess(List<LiveHeiManageBean> model) {
                blacklist.setValue(model);
            }
        });
    }
    /**
     * Same paging scheme as loadBlacklist, with a fixed limit of 20, but reads listMutedUsers and
     * publishes to muteList.
     */
    public void loadMuteList(String room_id, int page){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        map.put("page",page);
        map.put("limit",20);
        liveApi.listMutedUsers(map, new ApiCallback<List<LiveHeiManageBean>>(this) {
            @Override
            public void onSuccess(List<LiveHeiManageBean> model) {
                muteList.setValue(model);
            }
        });
    }
    /**
     * Asks for page 1 with limit 100 and has no page parameter, so at most the first 100 managers
     * the server returns are ever published.
     */
    public void loadManageList(String room_id){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        map.put("page",1);
        map.put("limit",100);
        liveApi.listManagers(map, new ApiCallback<List<LiveHeiManageBean>>(this) {
            @Override
            public void onSuccess(List<LiveHeiManageBean> model) {
                manageList.setValue(model);
            }
        });
    }
    /**
     * Sends room_id to liveApi.exitViewer and publishes the response to roomCloseResult. The field
     * is declared just above checkRoomUser.
     */
    public void closeRoom(String room_id){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        liveApi.exitViewer(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                roomCloseResult.setValue(model);
            }
        });
    }
    /**
     * Maps type to the "types" key, desc to "content" and images to "pics". images travels as a
     * single string, so the caller prepares it in whatever form the endpoint expects.
     */
    public void publishPost(String type,String room_id, String desc,String images){
        Map<String,Object> map = new TreeMap<>();
        map.put("types",type);
        map.put("room_id",room_id);
        map.put("content",desc);
        map.put("pics",images);
        liveApi.reportViewer(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                postResult.setValue(model);
            }
        });
    }
    /**
     * Sends an empty map to listReportTypes and publishes the list of strings to tagList.
     */
    public void loadTagList(){
        Map<String,Object> map = new TreeMap<>();
        liveApi.listReportTypes(map, new ApiCallback<List<String>>(this,true) {
            @Override
            public void onSuccess(List<String> model) {
                tagList.setValue(model);
            }
        });
    }
    /**
     * Sends room_id and opt_id to liveApi.getUserInfo with the one-argument ApiCallback
     * constructor, and publishes the bean to userLiveInfo.
     */
    public void loadUserLiveInfo(String room_id, int opt_id){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        map.put("opt_id",opt_id);
        liveApi.getUserInfo(map, new ApiCallback<LiveUserInfoBean>(this) {
            @Override
            public void onSuccess(LiveUserInfoBean model) {
                userLiveInfo.setValue(model);
            }
        });
    }
    /**
     * Fetches one page of listGiftUsers with limit 100 and publishes only that page's data to
     * viewerList. Each page replaces the previous value.
     */
    public void loadViewers(String room_id, int page){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        map.put("page",page);
        map.put("limit",100);
        liveApi.listGiftUsers(map, new ApiCallback<PageData<LookPersonBean>>(this,true) {
            @Override
            public void onSuccess(PageData<LookPersonBean> model) {
                viewerList.setValue(model.getData());
            }
        });
    }
    /**
     * Reads the wallet through liveApi.getWalletInfo rather than shopApi, and publishes it to
     * walletInfo. A failure leaves the old value in place.
     */
    public void loadWallet(){
        Map<String,Object> map = new TreeMap<>();
        liveApi.getWalletInfo(map, new ApiCallback<LiveWalletBean>(this) {
            @Override
            public void onSuccess(LiveWalletBean model) {
                walletInfo.setValue(model);
            }
        });
    }
    /**
     * The only caller of searchApi. It sends the typed keyword to listMatches and publishes the
     * suggestions to keywordList.
     */
    public void loadKeywords(String keyword){
        Map<String,Object> map = new TreeMap<>();
        map.put("keyword",keyword);
        searchApi.listMatches(map, new ApiCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> model) {
                keywordList.setValue(model);
            }
        });
    }
    /**
     * Sends uid to liveApi.applyPk. Success publishes true. Failure and transport error each run
     * the base handling first and then publish false, so all three overridden paths end with a
     * value in uidOpFlag.
     */
    public void applyPkFlag(String uid){
        Map<String,Object> map = new TreeMap<>();
        map.put("uid",uid);
        liveApi.applyPk(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                super.onFailure(msg,model,t);
                uidOpFlag.setValue(false);
            }
            @Override
            public void onSuccess(Object model) {
                uidOpFlag.setValue(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                uidOpFlag.setValue(false);
            }
        });
    }
    /**
     * Sends uid and operate to auditPk and publishes the raw response to operateResult. Failures
     * fall through to the base handling.
     */
    public void operateUser(String uid, String operate){
        Map<String,Object> map = new TreeMap<>();
        map.put("uid",uid);
        map.put("operate",operate);
        liveApi.auditPk(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                operateResult.setValue(model);
            }
        });
    }
    /**
     * reasonids is sent as one string under the "reasonids" key to liveApi.exitPk.
     */
    public void submitReasons(String reasonids){
        Map<String,Object> map = new TreeMap<>();
        map.put("reasonids",reasonids);
        liveApi.exitPk(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                // Neither failure override calls super, so the base handling is skipped. Failure
                // and error both publish null, while success publishes an empty string, and
                // observers tell the two apart by null versus non-null.
                reasonResult.setValue(null);
            }
            @Override
            public void onSuccess(Object model) {
                reasonResult.setValue("");
            }

            @Override
            public void onError(Throwable t) {
                reasonResult.setValue(null);
            }
        });
    }
    /**
     * Sends an empty map to liveApi.endPk and publishes the raw response to settingResult.
     */
    public void loadSettings(){
        Map<String,Object> map = new TreeMap<>();
        liveApi.endPk(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model){
                settingResult.setValue(model);
            }
        });
    }
    /**
     * Sends an empty map to listPkExitReasons and publishes only the reason list from the page,
     * with no page parameter, to reasonList.
     */
    public void loadReasons(){
        Map<String,Object> map = new TreeMap<>();
        liveApi.listPkExitReasons(map, new ApiCallback<PageData<ReasonBean>>(this,true) {
            @Override
            public void onSuccess(PageData<ReasonBean> model){
                reasonList.setValue(model.getData());
            }
        });
    }
    /**
     * Sends video_id as an int to deletePlayback and publishes the response to videoDeleteResult.
     * A failure publishes nothing.
     */
    public void deleteVideo(int video_id){
        Map<String,Object> map = new TreeMap<>();
        map.put("video_id",video_id);
        liveApi.deletePlayback(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model){
                videoDeleteResult.setValue(model);
            }
        });
    }
    /**
     * The zhubo_id argument is sent under the "room_id" key, together with page. The page's
     * playback entries are published to playbackList.
     */
    public void loadPlaybacks(String zhubo_id,int page){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",zhubo_id);
        map.put("page",page);
        liveApi.listPlaybacks(map, new ApiCallback<PageData<LivePlayBackBean>>(this,true) {
            @Override
            public void onSuccess(PageData<LivePlayBackBean> model){
                playbackList.setValue(model.getData());
            }
        });
    }
    /**
     * Searches shopApi products. The page is sent as a string, so page 3 becomes "3". This uses
     * the one-argument ApiCallback constructor.
     */
    public void searchProducts(String keyword,int page){
        Map<String,Object> map = new TreeMap<>();
        map.put("keyword",keyword);
        map.put("page",""+page);
        shopApi.listProducts(map, new ApiCallback<PageData<ProductEntity>>(this) {
            // The empty list is published before the base failure handling runs, so observers can
            // clear earlier results first. A failed later page publishes null instead, so the
            // observer asks for that page again.
            @Override
            public void onFailure(String msg, PageData<ProductEntity> model, Throwable t) {
                productList.setValue(page > 1 ? null : new ArrayList<>());
                super.onFailure(msg,model,t);
            }
            @Override
            public void onError(Throwable e) {
                // Unlike onFailure, a transport error publishes null whatever the page, so even a
                // first-page error reads as "retry" rather than "empty".
                productList.setValue(null);
                super.onError(e);
            }
            @Override
            public void onSuccess(PageData<ProductEntity> model){
                productList.setValue(model.getData());
            }
        });
    }
    /**
     * Convenience overload that always passes true as the ApiCallback boolean.
     */
    public void loadGiftRank(String room_id){
        loadGiftRankWith(room_id, true);
    }
    /**
     * The loading flag is handed straight to ApiCallback's second constructor argument. That lets
     * callers refresh the gift rank with either setting while the result still lands in
     * giftRankList.
     */
    public void loadGiftRankWith(String room_id, boolean loading){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        liveApi.listGiftRank(map, new ApiCallback<List<GiftBangBean>>(this,loading) {
            @Override
            public void onSuccess(List<GiftBangBean> model) {
                giftRankList.setValue(model);
            }
        });
    }
    /**
     * Sends room_id, count and nick_name to liveApi.likeRoom, passing false as the ApiCallback
     * boolean, and publishes the response to giftSendResult. Failures are left to the base
     * handling.
     */
    public void sendGift(String room_id,int count,String nick_name){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        map.put("count", count);
        map.put("nick_name", nick_name);
        liveApi.likeRoom(map, new ApiCallback<Object>(this,false) {
            @Override
            public void onSuccess(Object model) {
                giftSendResult.setValue(model);
            }
        });
    }
    /**
     * Sends room_id and room_password to liveApi.enterRoom. Success publishes true to
     * roomEnterFlag. On failure false is published before the base handling; on error, after it.
     */
    public void setRoomPassword(String room_id, String room_password) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        map.put("room_password", room_password);
        liveApi.enterRoom(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                roomEnterFlag.setValue(false);
                super.onFailure(msg,model,t);
            }
            @Override
            public void onSuccess(Object model) {
                roomEnterFlag.setValue(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                roomEnterFlag.setValue(false);
            }
        });
    }
    /**
     * This one-argument overload calls getRoomInfo and publishes the returned bean to laLiuInfo.
     * On failure it publishes null to roomEnterFlag, a third state beside the true and false
     * written by the two-argument overload, and then runs the base handling.
     */
    public void setRoomPassword(String room_id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        liveApi.getRoomInfo(map, new ApiCallback<LaLiuBean>(this,true) {
            @Override
            public void onFailure(String msg, LaLiuBean model, Throwable t) {
                roomEnterFlag.setValue(null);
                super.onFailure(msg,model,t);
            }
            @Override
            public void onSuccess(LaLiuBean model) {
                laLiuInfo.setValue(model);
            }

        });
    }
    /**
     * Sends an empty map to liveApi.getAnchorInfo and publishes the result to userVdInfo.
     */
    public void loadUserVdInfo() {
        Map<String, Object> map = new TreeMap<>();
        liveApi.getAnchorInfo(map, new ApiCallback<UserInfoVdBean>(this,true) {
            @Override
            public void onFailure(String msg, UserInfoVdBean model, Throwable t) {
                // For a ResponseThrowable, an empty UserInfoVdBean is published only when
                // isNeedPush() is false. When it is true, nothing is published and the base
                // handling is skipped too. Any other throwable goes through the base onFailure
                // alone.
                if(t instanceof ResponseThrowable){
                    if(!((ResponseThrowable) t).isNeedPush()) {
                        userVdInfo.setValue(new UserInfoVdBean());
                    }
                }else{
                    super.onFailure(msg,model,t);
                }

            }
            @Override
            public void onSuccess(UserInfoVdBean model) {
                userVdInfo.setValue(model);
            }
        });
    }
    /**
     * The all argument is sent as "keyword" together with an int page. Each page's rooms replace
     * liveRoomList.
     */
    public void loadLiveRooms(int page,String all) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("keyword", all);
        liveApi.listViewerRooms(map, new ApiCallback<PageData<LiveRoomBean>>(this,true) {
            @Override
            public void onSuccess(PageData<LiveRoomBean> model) {
                liveRoomList.setValue(model.getData());
            }

        });
    }
    /**
     * Filled by loadKeywords, declared further up the class.
     */
    public MutableLiveData<List<String>> keywordList = new MutableLiveData<>();
    /**
     * The anchor id is read from AccountManager's current account at call time rather than passed
     * in, so the search always targets the signed-in user's own products.
     */
    public void searchZhubo(int page, String search_item) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("key_word", search_item);
        map.put("zhubo_id", AccountManager.getInstance().getAccount().innerAccount);
        liveApi.listProducts(map, new ApiCallback<PageData<ChuChuangBean>>(this,true) {
            @Override
            public void onFailure(String msg, PageData<ChuChuangBean> model, Throwable t) {
                // Null is published before the base handling, so observers can tell a failed
                // search from an empty result list.
                zhuboSearchList.setValue(null);
                super.onFailure(msg, model, t);
            }

            @Override
            public void onSuccess(PageData<ChuChuangBean> model) {
                zhuboSearchList.setValue(model.getData());
            }
        });
    }
    /**
     * Asks for up to 1000 display products in one request with no page parameter. The response
     * replaces chuChuangList as a whole.
     */
    public void loadChuChuang(int innerNo) {
        Map<String, Object> map = new TreeMap<>();
        map.put("zhubo_id", innerNo);
        map.put("limit", 1000);
        liveApi.listShowProducts(map, new ApiCallback<PageData<ChuChuangBean>>(this,true) {
            @Override
            public void onSuccess(PageData<ChuChuangBean> model) {
                chuChuangList.setValue(model.getData());
            }
        });
    }
    /**
     * Sends product_id and opt to setShowProduct. Failure publishes false to productOptFlag, which
     * removeProduct also writes, while success publishes true to productOptDone instead. Observers
     * therefore need both fields to see both outcomes of this call.
     */
    public void setProductOpt(String product_id,int opt) {
        Map<String, Object> map = new TreeMap<>();
        map.put("product_id", product_id);
        map.put("opt", opt);
        liveApi.setShowProduct(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                productOptFlag.setValue(false);
                super.onFailure(msg,model,t);
            }
            @Override
            public void onSuccess(Object response) {
                productOptDone.setValue(true);
            }
        });
    }

    /**
     * Filled only by loadLiverOut.
     */
    public MutableLiveData<LiverOutBean> liverOutInfo = new MutableLiveData<>();

    /**
     * Polls getRoomStatus for room_id, passing false as the ApiCallback boolean. Only success
     * publishes; a failure leaves liverOutInfo as it was.
     */
    public void loadLiverOut(String room_id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        liveApi.getRoomStatus(map, new ApiCallback<LiverOutBean>(this,false) {
            @Override
            public void onSuccess(LiverOutBean model) {
                liverOutInfo.setValue(model);
            }
        });
    }

    /**
     * friendRoomList is filled by loadFollowRooms, and recommendRoomList by loadFriendRooms.
     */
    public MutableLiveData<List<LiveRoomBean>> friendRoomList = new MutableLiveData<>();
    public MutableLiveData<List<LiveRoomBean>> recommendRoomList = new MutableLiveData<>();

    /**
     * Like loadFriendRooms, but the type and int page come from the caller, and results go to
     * friendRoomList. An error publishes an empty list after the base handling, and a server
     * failure publishes nothing.
     */
    public void loadFollowRooms(String type,int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("type", type);
        map.put("page", page);
        liveApi.listAnchorRooms(map, new ApiCallback<PageData<LiveRoomBean>>(this,true) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                friendRoomList.setValue(new ArrayList<>());
            }
            @Override
            public void onSuccess(PageData<LiveRoomBean> model) {
                friendRoomList.setValue(model.getData());
            }
        });
    }

    public MutableLiveData<TuiLiuBean> pushStreamInfo = new MutableLiveData<>();

    /**
     * Sends an empty map to startStream and publishes the returned push-stream bean to
     * pushStreamInfo.
     */
    public void loadPushStream() {
        Map<String, Object> map = new TreeMap<>();
        liveApi.startStream(map, new ApiCallback<TuiLiuBean>(this,true) {
            @Override
            public void onFailure(String msg, TuiLiuBean model, Throwable t) {
                pushStreamInfo.setValue(model);
            }

            @Override
            public void onSuccess(TuiLiuBean model) {
                pushStreamInfo.setValue(model);
            }
        });
    }
    public MutableLiveData<LiveEndInfoBean> liveEndInfo = new MutableLiveData<>();
    /**
     * Sends an empty map to stopStream. Both failure, after the base handling, and success publish
     * the callback's model to liveEndInfo, so observers receive a value on either outcome.
     */
    public void loadLiveEnd() {
        Map<String, Object> map = new TreeMap<>();
        liveApi.stopStream(map, new ApiCallback<LiveEndInfoBean>(this,true) {
            @Override
            public void onFailure(String msg, LiveEndInfoBean model, Throwable t) {
                super.onFailure(msg, model, t);
                liveEndInfo.setValue(model);
            }
            @Override
            public void onSuccess(LiveEndInfoBean model) {
                liveEndInfo.setValue(model);
            }
        });
    }
    public MutableLiveData<Boolean> liveStartFlag = new MutableLiveData<>();
    /**
     * uidOpFlag is written by applyPkFlag, and resultMessage by submitAdmin.
     */
    public MutableLiveData<Boolean> uidOpFlag = new MutableLiveData<>();
    public MutableLiveData<Object> resultMessage = new MutableLiveData<>();
    public MutableLiveData<List<ReasonBean>> reasonList = new MutableLiveData<>();
    public MutableLiveData<LaLiuBean> laLiuInfo = new MutableLiveData<>();
    public MutableLiveData<String> shareUrl = new MutableLiveData<>();
    /**
     * blockFlag is written by setBlock, and adminOptResult by setAdmin.
     */
    public MutableLiveData<Boolean> blockFlag = new MutableLiveData<>();
    public MutableLiveData<Object> adminOptResult = new MutableLiveData<>();
    public MutableLiveData<Object> operateResult = new MutableLiveData<>();
    public MutableLiveData<Object> reasonResult = new MutableLiveData<>();
    public MutableLiveData<Object> settingResult = new MutableLiveData<>();
    public MutableLiveData<Object> videoDeleteResult = new MutableLiveData<>();
    public MutableLiveData<List<LivePlayBackBean>> playbackList = new MutableLiveData<>();
    public MutableLiveData<UserInfoVdBean> userVdInfo = new MutableLiveData<>();
    public MutableLiveData<Object> passwordResult = new MutableLiveData<>();
    /**
     * Sends uid to liveApi.applyTalk. It follows the same pattern as applyPkFlag: success
     * publishes true, while failure and error publish false after the base handling.
     */
    public void setBlock(String uid){
        Map<String,Object> map = new TreeMap<>();
        map.put("uid",uid);
        liveApi.applyTalk(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                super.onFailure(msg,model,t);
                blockFlag.setValue(false);
            }
            @Override
            public void onSuccess(Object model) {
                blockFlag.setValue(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                blockFlag.setValue(false);
            }
        });
    }
    /**
     * Sends uid and operate to auditTalk and publishes the raw response to adminOptResult.
     */
    public void setAdmin(String uid,String operate) {
        Map<String,Object> map = new TreeMap<>();
        map.put("uid",uid);
        map.put("operate",operate);
        liveApi.auditTalk(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                adminOptResult.setValue(model);
            }
        });
    }

    /**
     * Sends an empty map to endTalk. Success publishes a fixed non-null message string. Failure
     * and error publish null after the base handling, so observers only need a null check.
     */
    public void submitAdmin() {
        Map<String,Object> map = new TreeMap<>();
        liveApi.endTalk(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                super.onFailure(msg,model,t);
                resultMessage.setValue(null);
            }
            @Override
            public void onSuccess(Object model) {
                resultMessage.setValue("成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                resultMessage.setValue(null);
            }
        });
    }

    /**
     * Sends the room fields to updateAnchor with platform fixed at 1. On failure false is
     * published before the base handling; on success true is published.
     */
    public void startLive(String room_name,String room_cover_photo,String room_title) {
        Map<String,Object> map = new TreeMap<>();
        map.put("room_name",room_name);
        map.put("room_cover_photo",room_cover_photo);
        map.put("room_title",room_name);
        map.put("platform",1);

        liveApi.updateAnchor(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                liveStartFlag.setValue(false);
                super.onFailure(msg,model,t);
            }
            @Override
            public void onSuccess(Object model) {
                liveStartFlag.setValue(true);
            }
        });
    }
    public MutableLiveData<List<SearchBean>> searchResultList = new MutableLiveData<>();
    /**
     * Searches fans through shopApi with the page converted to a string, and publishes each page's
     * data to searchResultList. Failures publish nothing.
     */
    public void searchItems(String search_item,int page) {
        Map<String,Object> map = new TreeMap<>();
        map.put("search_item",search_item);
        map.put("page",""+page);
        shopApi.searchFans(map, new ApiCallback<PageData<SearchBean>>(this) {
            @Override
            public void onSuccess(PageData<SearchBean> model){
                searchResultList.setValue(model.getData());
            }
        });
    }
    /**
     * Sends room_id, password, wallet, candy_number (a double), candy_unit and begin_time to
     * sendCandys. The raw response goes to candyCreateResult.
     */
    public void createCandy(String room_id,String wallet,double candy_number,int candy_unit,int begin_time,String password) {
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        map.put("password",password);
        map.put("wallet",wallet);
        map.put("candy_number",candy_number);
        map.put("candy_unit",candy_unit);
        map.put("begin_time",begin_time);

        liveApi.sendCandys(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                candyCreateResult.setValue(model);
            }
        });
    }

    /**
     * The argument is sent under the "product_id" key to addProductToRoom. productFlag becomes
     * true on success, or false before the base handling on failure.
     */
    public void addProduct(String room_id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("product_id", room_id);
        liveApi.addProductToRoom(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                productFlag.setValue(false);
                super.onFailure(msg,model,t);
            }
            @Override
            public void onSuccess(Object model) {
                productFlag.setValue(true);
            }
        });
    }

    /**
     * Sends room_id, gift_id and number to liveApi.sendGift and reports the outcome through
     * giftSentFlag.
     */
    public void sendGiftNumber(String room_id,int gift_id,int number){
        Map<String,Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        map.put("gift_id", gift_id);
        map.put("number", number);
        liveApi.sendGift(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                // The base onFailure is not called. Instead the server message is shown directly
                // with ToastUtils after false is published. onError is not overridden, so a
                // transport error leaves giftSentFlag unchanged.
                giftSentFlag.setValue(false);
                ToastUtils.show(msg);
            }
            @Override
            public void onSuccess(Object model) {
                giftSentFlag.setValue(true);
            }
        });
    }

    /**
     * obj_id is sent under the "number" key to createGoldOrder, and the order bean is published to
     * orderGift.
     */
    public void createOrder(String obj_id){
        Map<String,Object> map = new TreeMap<>();
        map.put("number",obj_id);
        shopApi.createGoldOrder(map, new ApiCallback<CreatOrderGiftBean>(this,true) {
            @Override
            public void onSuccess(CreatOrderGiftBean model){
                orderGift.setValue(model);
            }
        });
    }

    /**
     * Sends pct_new and content as strings to applyBonus. pctUpdateFlag becomes true on success,
     * or false before the base handling on failure.
     */
    public void updatePct(String pct_new,String content) {
        Map<String, Object> map = new TreeMap<>();
        map.put("pct_new", pct_new);
        map.put("content", content);
        liveApi.applyBonus(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                pctUpdateFlag.setValue(false);
                super.onFailure(msg,model,t);
            }
            @Override
            public void onSuccess(Object model) {
                pctUpdateFlag.setValue(true);
            }
        });
    }

    /**
     * The only request here without a parameter map: product_id goes straight to
     * createGoldOrderByNumber, and the order lands in productOrder rather than orderGift.
     */
    public void loadOrderGift(String product_id) {
        shopApi.createGoldOrderByNumber(product_id, new ApiCallback<CreatOrderGiftBean>(this,true) {
            @Override
            public void onSuccess(CreatOrderGiftBean model) {
                productOrder.setValue(model);
            }
        });
    }

    /**
     * Sends bonus_id under the "id" key to getBonusApplyInfo and publishes the single bean to
     * bonusApply.
     */
    public void loadBonusApply(int bonus_id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("id", bonus_id);
        liveApi.getBonusApplyInfo(map, new ApiCallback<BounsApplyBean>(this,true) {
            @Override
            public void onSuccess(BounsApplyBean model) {
                bonusApply.setValue(model);
            }
        });
    }

    /**
     * Sends product_id to removeProductFromRoom. The result goes to productOptFlag, true on
     * success and false on failure, and that field is shared with setProductOpt's failure path.
     */
    public void removeProduct(String product_id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("product_id", product_id);
        liveApi.removeProductFromRoom(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onFailure(String msg, Object model, Throwable t) {
                productOptFlag.setValue(false);
                super.onFailure(msg,model,t);
            }
            @Override
            public void onSuccess(Object response) {
                productOptFlag.setValue(true);
            }
        });
    }

    /**
     * Fetches one page of bonus applications. On failure null is published before the base
     * handling, and on success only the page's data is published.
     */
    public void loadBonusList(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("page", page);

        liveApi.listBonusApplies(map, new ApiCallback<PageData<BounsApplyBean>>(this,true) {
            @Override
            public void onFailure(String msg, PageData<BounsApplyBean> model, Throwable t) {
                bonusApplyList.setValue(null);
                super.onFailure(msg, model, t);
            }

            @Override
            public void onSuccess(PageData<BounsApplyBean> model) {
                bonusApplyList.setValue(model.getData());
            }
        });
    }
    public MutableLiveData<Boolean> videoUpdateFlag = new MutableLiveData<>();

    /**
     * Sends video_id and the new title, under the "title" key, to updatePlayback. Success
     * publishes true, and a transport error publishes false after the base handling. onFailure is
     * not overridden, so a server-reported failure leaves videoUpdateFlag unchanged.
     */
    public void updateVideo(String video_id, String video_title) {
        Map<String, Object> map = new TreeMap<>();
        map.put("video_id",video_id);
        map.put("title",video_title);
        liveApi.updatePlayback(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                videoUpdateFlag.setValue(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                videoUpdateFlag.setValue(false);
            }
        });
    }
    /**
     * Sends room_id, product_id and opt to explainProduct and publishes the raw response to
     * productOptResult.
     */
    public void setRoomProduct(String room_id, String product_id,int opt) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id",room_id);
        map.put("product_id",product_id);
        map.put("opt",opt);
        liveApi.explainProduct(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                productOptResult.setValue(model);
            }
        });
    }

    /**
     * Sends an empty map to shopApi.getBiuAuth and publishes the returned string to shareText.
     * This is separate from shareUrl, which loadShareLink fills.
     */
    public void loadShareText() {
        Map<String,Object> map = new TreeMap<>();
        shopApi.getBiuAuth( map, new ApiCallback<String>(this,true) {
            @Override
            public void onSuccess(String model) {
                shareText.setValue(model);
            }
        });
    }
    public MutableLiveData<LiveUserInfoBean> userLiveInfo = new MutableLiveData<>();
    public MutableLiveData<Object> roomOptResult = new MutableLiveData<>();
    /**
     * roomUserStatusResult is written by setRoomUserStatus and roomUserResult by checkRoomUser.
     * The three LiveHeiManageBean lists are filled by the blacklist, mute and manager loaders.
     */
    public MutableLiveData<Object> roomUserStatusResult = new MutableLiveData<>();
    public MutableLiveData<Object> roomUserResult = new MutableLiveData<>();
    public MutableLiveData<List<LiveHeiManageBean>> blacklist = new MutableLiveData<>();
    public MutableLiveData<List<LiveHeiManageBean>> muteList = new MutableLiveData<>();
    public MutableLiveData<List<LiveHeiManageBean>> manageList = new MutableLiveData<>();
    public MutableLiveData<List<ProductEntity>> productList = new MutableLiveData<>();

    /**
     * Sends fans_uid, opt and the second argument, under the "room_id" key, to followAnchor, then
     * publishes the raw response to fansOptResult.
     */
    public void setFansOpt(int fans_uid, String fans_nickname,int opt) {
        Map<String, Object> map = new TreeMap<>();
        map.put("fans_uid", fans_uid);
        map.put("room_id", fans_nickname);
        map.put("opt", opt);
        liveApi.followAnchor(map, new ApiCallback<Object>(this,true) {
            @Override
            public void onSuccess(Object model) {
                fansOptResult.setValue(model);
            }
        });
    }

    /**
     * Sends room_id to liveApi.listCandys and publishes the room's candy bean to baseCandy.
     */
    public void loadBaseCandy(String room_id) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        liveApi.listCandys(map, new ApiCallback<BaseCandyBean>(this,true) {
            @Override
            public void onSuccess(BaseCandyBean model) {
                baseCandy.setValue(model);
            }
        });
    }

    /**
     * Sends room_id, user_id and status to forbidBlacklist with the one-argument ApiCallback
     * constructor, and publishes the response to roomUserStatusResult.
     */
    public void setRoomUserStatus(String room_id,int user_id,int status) {
        Map<String, Object> map = new TreeMap<>();
        map.put("room_id", room_id);
        map.put("user_id", user_id);
        map.put("status", status);
        liveApi.forbidBlacklist(map, new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(Object model) {
                roomUserStatusResult.setValue(model);
            }
        });
    }
}
