/*
 * Wraps each live-room server endpoint in one method that hands a fixed path, the caller's
 * parameter map and a typed callback to the inherited request method. Callers reach it through
 * getInstance, which lazily builds one shared object, and getRetrofit is overridden to return the
 * Retrofit held by LiveRetrofitHolder. No method here reads or checks the map, so the keys each
 * endpoint needs are the caller's responsibility. The callback's generic type is the only place
 * the expected response shape is declared, and since every method returns void, results come back
 * only through that callback.
 */
package app.live.api;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.lives.model.BaseCandyBean;
import com.fenlatro.lives.model.BounsApplyBean;
import com.fenlatro.lives.model.ChuChuangBean;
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
import com.fenlatro.video.app.mainui.bean.UserInfoVdBean;

import java.util.List;
import java.util.Map;

import app.live.base.net.http.api.BaseApi;
import app.live.base.net.http.api.callback.ApiCallback;
import retrofit2.Retrofit;

//直播 房间
public class LiveRoomApi extends BaseApi {
    /**
     * Volatile so that a thread seeing a non-null value also sees the fully constructed object
     * that was published under the lock in getInstance.
     */
    public static volatile LiveRoomApi instance;
    public static LiveRoomApi getInstance() {
        // Fast path: once instance is set, callers return it without taking the class lock.
        if (instance == null) {
            synchronized (LiveRoomApi.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock; without this, two
                // threads that both saw null would each construct one.
                if (instance == null){
                    instance = new LiveRoomApi();
                }
            }
        }
        return instance;
    }

    /**
     * Public and empty, so code can still construct separate objects besides the shared one from
     * getInstance.
     */
    public LiveRoomApi() {

    }


    /**
     * This class stores no Retrofit of its own and asks LiveRetrofitHolder for one on every call.
     */
    @Override
    public Retrofit getRetrofit() {
        return LiveRetrofitHolder.getRetrofit();
    }

    // 直播商品列表
    public void listProducts(Map map, ApiCallback<PageData<ChuChuangBean>> callback) {
        // The callback is typed for a PageData page of ChuChuangBean, the same shape
        // listRoomProducts and listShowProducts use.
        request("liveRoom/product/list", map, callback);
    }

    // 房间内的商品列表
    public void listRoomProducts(Map map, ApiCallback<PageData<ChuChuangBean>> callback) {
        request("liveRoom/product/inroomlist", map, callback);
    }

    // 添加商品到房间
    public void addProductToRoom(Map map, ApiCallback<Object> callback) {
        request("liveRoom/product/addinroom", map, callback);
    }

    // 删除房间内的商品
    public void removeProductFromRoom(Map map, ApiCallback<Object> callback) {
        request("liveRoom/product/delinroom", map, callback);
    }

    // 开启本场直播推流
    public void startStream(Map map, ApiCallback<TuiLiuBean> callback) {
        // Starting delivers a TuiLiuBean, while stopStream's callback receives a LiveEndInfoBean
        // instead.
        request("liveRoom/anchor/start", map, callback);
    }

    // 关闭本场直播推流
    public void stopStream(Map map, ApiCallback<LiveEndInfoBean> callback) {
        request("liveRoom/anchor/stop", map, callback);
    }


    // 更新主播信息
    public void updateAnchor(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/update", map, callback);
    }

    // 设置房间密码
    public void setRoomPassword(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/setRoomPassword", map, callback);
    }

    // 更新回放
    public void updatePlayback(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/playbackupdate", map, callback);
    }

    /**
     * Anchor details arrive as a UserInfoVdBean; this method adds no id, so which anchor is
     * fetched depends entirely on the map.
     */
    public void getAnchorInfo(Map map, ApiCallback<UserInfoVdBean> callback) {
        request("liveRoom/anchor/info", map, callback);
    }

    /**
     * Anchor-side room list, returned as a PageData of LiveRoomBean.
     */
    public void listAnchorRooms(Map map, ApiCallback<PageData<LiveRoomBean>> callback) {
        request("liveRoom/anchor/roomlists", map, callback);
    }

    /**
     * Viewer-side counterpart of listAnchorRooms, with the same PageData<LiveRoomBean> response on
     * a different server path.
     */
    public void listViewerRooms(Map map, ApiCallback<PageData<LiveRoomBean>> callback) {
        request("liveRoom/viewer/lists", map, callback);
    }

    /**
     * Room details for a viewer arrive as a LaLiuBean.
     */
    public void getRoomInfo(Map map, ApiCallback<LaLiuBean> callback) {
        request("liveRoom/viewer/getRoomInfo", map, callback);
    }

    /**
     * The Object type means no response model is declared for this endpoint, so callers get no
     * typed fields back.
     */
    public void enterRoom(Map map, ApiCallback<Object> callback) {
        request("liveRoom/viewer/enter", map, callback);
    }

    /**
     * Room status is delivered as a LiverOutBean.
     */
    public void getRoomStatus(Map map, ApiCallback<LiverOutBean> callback) {
        request("liveRoom/viewer/roomstatus",map,callback);
    }


    /**
     * Viewer-path counterpart of enterRoom.
     */
    public void exitViewer(Map map, ApiCallback<Object> callback) {
        request("liveRoom/viewer/out", map, callback);
    }

    /**
     * No result model is declared for liking, so the callback receives an untyped Object.
     */
    public void likeRoom(Map map, ApiCallback<Object> callback) {
        request("liveRoom/dianZan/dianzan", map, callback);
    }


    // 礼物排行榜
    public void listGiftRank(Map map, ApiCallback<List<GiftBangBean>> callback) {
        // The rank list comes back as a plain List rather than a PageData page.
        request("liveRoom/gift/rankList", map, callback);
    }

    /**
     * The playback list sits under the viewer path, while updating and deleting playbacks use the
     * anchor path.
     */
    public void listPlaybacks(Map map, ApiCallback<PageData<LivePlayBackBean>> callback) {
        request("liveRoom/viewer/playbacklist", map, callback);
    }

    // 删除回放
    public void deletePlayback(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/playbackdelete", map, callback);
    }

    // 主播发起pk申请
    public void applyPk(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/pkapply", map, callback);
    }

    // 主播审核pk申请
    public void auditPk(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/pkaudit", map, callback);
    }

    // 主播退出pk
    public void exitPk(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/pkout", map, callback);
    }

    // 主播结束本次pk
    public void endPk(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/pkend", map, callback);
    }

    // 主播退出PK的原因列表
    public void listPkExitReasons(Map map, ApiCallback<PageData<ReasonBean>> callback) {
        // Exit reasons come back paged as PageData<ReasonBean>.
        request("liveRoom/anchor/pkoutreason", map, callback);
    }

    // 主播连麦申请
    public void applyTalk(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/talkapply", map, callback);
    }
    // 主播审核连麦申请
    public void auditTalk(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/talkaudit", map, callback);
    }

    // 主播连麦结束
    public void endTalk(Map map, ApiCallback<Object> callback) {
        request("liveRoom/anchor/talkend", map, callback);
    }

    // 直播间内，礼物用户排行榜
    public void listGiftUsers(Map map, ApiCallback<PageData<LookPersonBean>> callback) {
        request("liveRoom/gift/userList", map, callback);
    }


    // 直播间内，金币充值列表
    public void listGoldRecharge(Map map, ApiCallback<LiveChongZhiBean> callback) {
        // Returns a single LiveChongZhiBean rather than a list, despite the method name.
        request("liveRoom/gift/goldRechargeLists", map, callback);
    }

    // 设置或删除主播管理员
    public void setManager(Map map, ApiCallback<Object> callback) {
        // The map is the only input, so its contents decide whether the call sets or removes a
        // manager.
        request("liveRoom/manager/setordel", map, callback);
    }

    // 获取主播管理员列表
    public void listManagers(Map map, ApiCallback<List<LiveHeiManageBean>> callback) {
        // Managers, muted users and the blacklist all share the List<LiveHeiManageBean> response
        // type, each on its own path.
        request("liveRoom/manager/managerlist", map, callback);
    }

    // 禁言列表
    public void listMutedUsers(Map map, ApiCallback<List<LiveHeiManageBean>> callback) {
        request("liveRoom/manager/jinyanlist", map, callback);
    }

    // 查看黑名单
    public void listBlacklist(Map map, ApiCallback<List<LiveHeiManageBean>> callback) {
        // Only viewing the blacklist goes through the manager path; blocking and lifting use
        // liveRoom/blacklist below.
        request("liveRoom/manager/blacklist", map, callback);
    }

    // 获取房间商品信息
    public void fetchProductExp(Map map, ApiCallback<ChuChuangBean> callback) {
        request("liveRoom/product/fetchexp", map, callback);
    }

    // 查看用户详情
    public void getUserInfo(Map map, ApiCallback<LiveUserInfoBean> callback) {
        request("liveRoom/manager/userinfo", map, callback);
    }

    // 商品展示操作
    public void setShowProduct(Map map, ApiCallback<Object> callback) {
        request("liveRoom/product/showopt", map, callback);
    }

    // 获取展示中的商品列表
    public void listShowProducts(Map map, ApiCallback<PageData<ChuChuangBean>> callback) {
        request("liveRoom/product/showlist", map, callback);
    }

    // 拉黑用户
    public void forbidBlacklist(Map map, ApiCallback<Object> callback) {
        request("liveRoom/blacklist/forbidden", map, callback);
    }
    // 解除黑名单
    public void liftBlacklist(Map map, ApiCallback<Object> callback) {
        request("liveRoom/blacklist/lifted", map, callback);
    }

    // 讲解商品
    public void explainProduct(Map map, ApiCallback<Object> callback) {
        request("liveRoom/product/explaining", map, callback);
    }

    // 查看红包申请列表-分页
    public void listBonusApplies(Map map, ApiCallback<PageData<BounsApplyBean>> callback) {
        request("liveRoom/bonusApply/list", map, callback);
    }


    // 查看红包申请详情
    public void getBonusApplyInfo(Map map, ApiCallback<BounsApplyBean> callback) {
        // The detail for one application uses the same BounsApplyBean type that listBonusApplies
        // pages over.
        request("liveRoom/bonusApply/info", map, callback);
    }

    // 发起领取红包申请
    public void applyBonus(Map map, ApiCallback<Object> callback) {
        request("liveRoom/bonusApply/apply", map, callback);
    }
    // 查看钱包信息
    public void getWalletInfo(Map map, ApiCallback<LiveWalletBean> callback) {
        request("liveRoom/wallet/info", map, callback);
    }

    // 送糖果
    public void sendCandys(Map map, ApiCallback<Object> callback) {
        request("liveRoom/candys/sendCandys", map, callback);
    }

    // 送礼物
    public void sendGift(Map map, ApiCallback<Object> callback) {
        request("liveRoom/gift/sendGift", map, callback);
    }


    public void followAnchor(Map map, ApiCallback<Object> callback) {
        request("liveRoom/guanZhu/guanzhu", map, callback);
    }


    // 观众举报类型列表
    public void listReportTypes(Map map, ApiCallback<List<String>> callback) {
        // Report types arrive as plain strings, with no separate id paired to each one.
        request("liveRoom/viewer/reporttypes", map, callback);
    }

    // 观众举报
    public void reportViewer(Map map, ApiCallback<Object> callback) {
        request("liveRoom/viewer/report", map, callback);
    }

    // 查询糖果列表
    public void listCandys(Map map, ApiCallback<BaseCandyBean> callback) {
        // Candy data comes wrapped in a single BaseCandyBean rather than a List.
        request("liveRoom/candys/list", map, callback);
    }

    // 礼物列表
    public void listGifts(Map map, ApiCallback<List<LiveLiWuBean>> callback) {
        request("liveRoom/gift/list", map, callback);
    }

    // 抢糖果
    public void grabCandys(Map map, ApiCallback<TangguoCoinBean> callback) {
        // Grabbing returns a TangguoCoinBean, whereas sendCandys declares no response model.
        request("liveRoom/candys/grabCandys", map, callback);
    }

}
