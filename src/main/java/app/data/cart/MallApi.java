/*
 * Wraps the mall, cart, order, favorite, history, address and notice endpoints behind one shared
 * instance. Each method builds a parameter map, hands it with an endpoint path to the inherited
 * request call, and turns the typed callback into ApiEvent notifications on the caller's
 * EventObservable. Subscribers tell results apart only by the string tag in each event, so the tag
 * is the real contract, and the two favorite-list methods share one tag. Failures and errors both
 * go to notifyError with the tag and a message; success goes to notifySuccess with the tag, a
 * fixed 1 and the data, and most methods swap a null result for an empty instance. loadHomeData
 * differs: it batches six sub-requests into one call and fans the answer out into six separate
 * events.
 */
package app.data.cart;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlatro.app.base.fragment.mall.adapter.bean.ShopCarClassBean;
import com.fenlatro.app.base.fragment.mall.model.CommonDataBean;
import com.fenlatro.app.base.fragment.mall.model.HomeMallNum;
import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.app.im.pojo.UserInfo;
import com.fenlatro.app.mall.bean.ConfirmOrderBean;
import com.fenlatro.app.mall.bean.ProductExtBean;
import com.fenlatro.app.mall.bean.PushWholesale;
import com.fenlatro.app.mall.bean.QuanBean;
import com.fenlatro.app.mall.bean.QuickOrderEntity;
import com.fenlatro.app.mall.bean.SinceBean;
import com.fenlatro.app.mall.bean.pushExt;
import com.fenlatro.app.merchants.beans.ClassificationBean;
import com.fenlatro.app.my.beans.AddressBean;
import com.fenlatro.app.my.beans.Collection1Bean;
import com.fenlatro.app.my.beans.Collection1Bean_list;
import com.fenlatro.app.my.beans.Collection2Bean;
import com.fenlatro.app.my.beans.Collection2Bean_list;
import com.fenlatro.app.my.beans.HistoryproductsBean;
import com.fenlatro.app.my.beans.NoticeDetailBean;
import com.fenlatro.app.my.beans.ShoppingCartBean;
import com.fenlatro.app.pojo.ExexAllBean;
import com.fenlatro.app.pojo.MallHomeAllbean;

import app.core.common.net.http.ApiEvent;
import app.live.base.net.http.api.BaseApi;
import app.live.base.net.http.api.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps no state beyond the shared instance. Every method builds its own map and anonymous
 * callback, and results reach the caller only through the observable passed in, never through a
 * return value.
 */
public class MallApi extends BaseApi {
    /**
     * volatile is what makes the double-checked locking below work, since without it another
     * thread could see a reference to a not yet fully built object; the field is public and not
     * final, so other code can also replace or clear it.
     */
    public static volatile MallApi instance;

    public static MallApi getInstance() {
        // The outer check avoids taking the lock once the instance exists, and the inner check,
        // made while holding the class lock, stops two threads that both saw null from each
        // creating their own MallApi.
        if (instance == null) {
            synchronized (MallApi.class) {
                if (instance == null) {
                    instance = new MallApi();
                }
            }
        }
        return instance;
    }

    //订单预览
    public void previewOrder(int type, String extsJsonArr, String productextidArr, String orderAddress, String nums, String extIds, EventObservable<ApiEvent> observable) {
        // The type argument picks the request shape: 1 sends a wholesale body, and every other
        // value sends nums, ext_ids and address_id, adding active=second for 2 or
        // purchaseType=shareOrder for 3, with nothing extra for values such as 0 or 4.
        Map<String, Object> params1 = new HashMap<>();
        if (type == 1) {
            PushWholesale pushWholesale = new PushWholesale();
            // Gson parses extsJsonArr into a list of pushExt; malformed JSON throws a
            // JsonSyntaxException here, out of previewOrder, before any request is sent. The
            // parsed list is then re-serialized together with productextidArr, so the server
            // receives nested JSON as one string under "params".
            List<pushExt> exts = new Gson().fromJson(extsJsonArr, new TypeToken<List<pushExt>>() {
            }.getType());
            pushWholesale.setExt(exts);
            pushWholesale.setId(productextidArr);
            params1.put("preview_name", "wholesale");
            params1.put("params", new Gson().toJson(pushWholesale));
            params1.put("address_id", orderAddress);
        } else {
            params1.put("nums", nums);
            params1.put("ext_ids", extIds);
            params1.put("address_id", orderAddress);
            if (type == 3) {
                params1.put("purchaseType", "shareOrder");
            } else if (type == 2) {
                params1.put("active", "second");
            }
        }


        // Every outcome of the preview is tagged "create_order", so a subscriber for that tag
        // receives preview results; the null fallback hands over an empty ConfirmOrderBean, so a
        // success event never carries null.
        request("buyer/order/Preview", params1, new ApiCallback<ConfirmOrderBean>(null) {
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("create_order", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, ConfirmOrderBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("create_order", errorMessage));
            }

            @Override
            public void onSuccess(ConfirmOrderBean res) {
                if (res != null) {
                    observable.notifySuccess(new ApiEvent<>("create_order", 1, res));
                } else {
                    observable.notifySuccess(new ApiEvent<>("create_order", 1, new ConfirmOrderBean()));
                }
            }
        });
    }
    //删除收藏
    public void deleteFavorite(String favId,String favType,EventObservable<ApiEvent> observable){
        // favId and favType are sent exactly as given, without empty checks. Success and failure
        // are both tagged "del_collect", and a null success body becomes a bare new Object, so
        // listeners should not rely on the payload's type.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("favId", favId);
        params1.put("favType", favType);
        request("user/favorite/Delete", params1, new ApiCallback<Object>(null){
            @Override
            public void onFailure(String errorMessage, Object response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("del_collect", errorMessage));
            }

            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("del_collect", e.getMessage()));
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("del_collect", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("del_collect", 1, new Object()));
                }
            }
        });
    }
  //删除指定历史记录
    public void deleteHistory(String ids,EventObservable<ApiEvent> observable){
        // ids travels as one string, so combining several ids into that string is left to the
        // caller; all events use the tag "delhistory_byid".
        Map<String, Object> params1 = new HashMap<>();
        params1.put("ids", ids);
        request("user/history/DelHistory", params1, new ApiCallback<Object>(null) {
            @Override
            public void onFailure(String errorMessage, Object response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("delhistory_byid", errorMessage));
            }

            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("delhistory_byid", e.getMessage()));
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("delhistory_byid", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("delhistory_byid", 1, new Object()));
                }
            }
        });
    }
    //删除购物车商品
    public void deleteShoppingCart(String id,EventObservable<ApiEvent> observable){
        // The response is parsed as a Boolean and a null body is reported as false. A listener
        // therefore sees false on the success path both when the server answers false and when it
        // returns no body.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("id", id);
        request("buyer/cart/Delete", params1, new ApiCallback<Boolean>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("del_shoppingcart", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, Boolean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("del_shoppingcart", errorMessage));
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("del_shoppingcart", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("del_shoppingcart", 1, false));
                }
            }
        });
    }
    //编辑购物车商品
    public void editShoppingCart(String id,String num,String new_peid,EventObservable<ApiEvent> observable){
        // id, num and new_peid are put in as given, with none of the emptiness checks
        // createQuickOrder applies to its remark; events are tagged "edit_shoppingcart".
        Map<String, Object> params1 = new HashMap<>();
        params1.put("id", id);
        params1.put("num", num);
        params1.put("new_peid", new_peid);
        request("buyer/cart/Edit", params1, new ApiCallback<Object>(null){
            @Override
            public void onFailure(String errorMessage, Object response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("edit_shoppingcart", errorMessage));
            }
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("edit_shoppingcart", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("edit_shoppingcart", 1, new Object()));
                }
            }

            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("edit_shoppingcart", e.getMessage()));
            }
        });
    }
    //获取地址信息
    public void getAddress(String id,EventObservable<ApiEvent> observable){
        // Shares the AddressBean response type with getDefaultAddress but emits "get_addrdata"
        // rather than "get_defaultaddr", so a screen listening to both can tell a lookup by id
        // from the default-address lookup.
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        request("user/address/Info", params, new ApiCallback<AddressBean>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("get_addrdata", e.getMessage()));
            }
            @Override
            public void onFailure(String errorMessage, AddressBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("get_addrdata", errorMessage));
            }

            @Override
            public void onSuccess(AddressBean res) {
                if (res != null) {
                    observable.notifySuccess(new ApiEvent<>("get_addrdata", 1, res));
                } else {
                    observable.notifySuccess(new ApiEvent<>("get_addrdata", 1, new AddressBean()));
                }
            }
        });

    }
    //获取分类列表
    public void getCategory(String id,String parent_id,EventObservable<ApiEvent> obervable){
        // tree is always "no" alongside the caller's id and parent_id; results, errors and the
        // empty ClassificationBean fallback are all tagged "all_category".
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        params.put("parent_id",parent_id);
        params.put("tree","no");
        request("supply/category/Lists",params,new ApiCallback<ClassificationBean>(null){
            @Override
            public void onError(Throwable e) {
                obervable.notifyError(new ApiEvent<>("all_category", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, ClassificationBean response, Throwable tr) {
                obervable.notifyError(new ApiEvent<>("all_category", errorMessage));
            }

            @Override
            public void onSuccess(ClassificationBean result) {
                if(result!=null){
                    obervable.notifySuccess(new ApiEvent<>("all_category",1,result));
                }else{
                    obervable.notifySuccess(new ApiEvent<>("all_category",1,new ClassificationBean()));
                }
            }
        });
    }
    //收藏列表
    public void getFavoriteList(String page,String favType,EventObservable<ApiEvent> observable){
        // Same endpoint and parameters as getFavoriteListByType; only the type the response is
        // parsed into differs. Both emit "collect_list", so a subscriber for that tag receives
        // results from either call and must know which one it made.
        Map<String,Object> params=new HashMap<>();
        params.put("page",page);
        params.put("favType",favType);
        request("user/favorite/GetFavoriteList",params,new ApiCallback<Collection1Bean_list>(null) {
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("collect_list", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, Collection1Bean_list response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("collect_list", errorMessage));
            }

            @Override
            public void onSuccess(Collection1Bean_list result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("collect_list", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("collect_list", 1, new Collection1Bean()));
                }
            }
        });
    }
    //收藏列表
    public void getFavoriteListByType(String page,String favType,EventObservable<ApiEvent> observable){
        // Parses the favorite list as Collection2Bean_list instead of Collection1Bean_list, and
        // otherwise mirrors getFavoriteList, including the shared "collect_list" tag.
        Map<String,Object> params=new HashMap<>();
        params.put("page",page);
        params.put("favType",favType);
        request("user/favorite/GetFavoriteList",params,new ApiCallback<Collection2Bean_list>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("collect_list", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, Collection2Bean_list response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("collect_list", errorMessage));
            }
            @Override
            public void onSuccess(Collection2Bean_list result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("collect_list", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("collect_list", 1, new Collection2Bean()));
                }
            }
        });
    }
    //获取公共数据
    public void getCommonData(EventObservable<ApiEvent> observable){
        // Sends an empty parameter map; the tag "CommonData" is the only event name in this class
        // that starts with a capital letter.
        Map<String,Object> params =new HashMap<>();
        request("jiaoxuan/common/CommonData",params,new ApiCallback<CommonDataBean>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("CommonData", e.getMessage()));
            }
            @Override
            public void onFailure(String errorMessage, CommonDataBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("CommonData", errorMessage));
            }
            @Override
            public void onSuccess(CommonDataBean result) {
                if(result!=null){
                    observable.notifySuccess(new ApiEvent<>("CommonData",1,result));
                }else{
                    observable.notifySuccess(new ApiEvent<>("CommonData",1,new CommonDataBean()));
                }
            }
        });
    }
    //获取默认地址
    public void getDefaultAddress(EventObservable<ApiEvent> observable){
        // Takes no parameters; a null body is reported as an empty AddressBean under
        // "get_defaultaddr", so listeners must check the bean's fields to detect that no default
        // address exists.
        Map<String,Object> params=new HashMap<>();
        request("user/address/DefaultAddress",params,new ApiCallback<AddressBean>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("get_defaultaddr", e.getMessage()));
            }
            @Override
            public void onFailure(String errorMessage, AddressBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("get_defaultaddr", errorMessage));
            }
            @Override
            public void onSuccess(AddressBean result) {
                if(result!=null){
                    observable.notifySuccess(new ApiEvent<>("get_defaultaddr",1,result));
                }else{
                    observable.notifySuccess(new ApiEvent<>("get_defaultaddr",1,new AddressBean()));
                }
            }
        });
    }
    //历史记录列表
    public void getHistoryList(String page,EventObservable<ApiEvent> observable){
        // page is passed through as a string, so the caller is responsible for formatting the
        // number; every event is tagged "history_list".
        Map<String,Object>params=new HashMap<>();
        params.put("page",page);
        request("user/history/getHistoryList", params, new ApiCallback<HistoryproductsBean>(null) {
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("history_list", e.getMessage()));
            }
            @Override
            public void onFailure(String errorMessage, HistoryproductsBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("history_list", errorMessage));
            }
            @Override
            public void onSuccess(HistoryproductsBean result) {
                if(result!=null){
                    observable.notifySuccess(new ApiEvent<>("history_list",1,result));
                }else {
                    observable.notifySuccess(new ApiEvent<>("history_list",1,new HistoryproductsBean()));
                }
            }
        });
    }
    //获取商城广告，导航，公告，商品 总数
    public void loadHomeData(EventObservable<ApiEvent> observable){
        // params ends up holding only the encoded "payload" entry, while requests collects one
        // ExexAllBean per named sub-request before it is encoded.
        Map<String,Object> params=new HashMap<>();//请求参数
        Map<String,Object> requests=new HashMap<>();//请求列表 request
        //广告列表
        Map<String,Object> adverParams=new HashMap<>();
        // All ad slot names travel as a single comma-separated string under flag_str, in one
        // sub-request.
        adverParams.put("flag_str",
                "mobile_index_like,mobile_index_slide,mobile_index_left_down,mobile_index_left_up,"
                        +"mobile_index_right_down,mobile_index_right_up,mobile_index_2,mobile_product_detail");
        // Each ExexAllBean pairs an endpoint path with its own parameter map. The keys used here
        // (adver, nav, homemallnum, notice, product, cate) match the getters read back from
        // MallHomeAllbean in onSuccess.
        requests.put("adver",new ExexAllBean("basic/atvert/Lists",adverParams));

        //导航
        Map<String,Object> navigaParams=new HashMap<>();
        navigaParams.put("type","mobile_index");
        // The limit is sent as the string "100", like every other value in these maps.
        navigaParams.put("limit","100");
        requests.put("nav",new ExexAllBean("basic/nav/Lists",navigaParams));

        Map<String,Object>sumParams=new HashMap<>();
        // homemallnum and notice share the same empty sumParams instance, so putting an entry into
        // it would change both sub-requests.
        requests.put("homemallnum",new ExexAllBean("basic/product/ProductSum",sumParams));
        requests.put("notice",new ExexAllBean("basic/notice/Lists",sumParams));//通知

        //列表
        Map<String,Object> listParams=new HashMap<>();
        // Requests page "1" of the product list filtered by recommend=4 and product_date=today,
        // the same endpoint getProductPage calls with different filters.
        listParams.put("recommend","4");
        listParams.put("page","1");
        listParams.put("product_date","today");
        requests.put("product",new ExexAllBean("basic/product/Listss",listParams));
        //分类
        Map<String,Object> likeParams=new HashMap<>();
        likeParams.put("category_id","0");
        requests.put("cate",new ExexAllBean("basic/category/Lists",likeParams));
        //字段encode
        params.put("payload", ParamEncoder.encode(requests));
        request("execAll",params,new ApiCallback<MallHomeAllbean>(null){
            @Override
            public void onError(Throwable e) {
                // An error or failure of the batch is reported only under "malloneclass", so
                // listeners for banner, mallmenu, mallnotice, mallnew or mallnum get no error
                // event of their own.
                observable.notifyError(new ApiEvent<>("malloneclass", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, MallHomeAllbean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("malloneclass",errorMessage));
            }

            @Override
            public void onSuccess(MallHomeAllbean res) {
                // onSuccess always posts six events in a fixed order: banner, mallmenu,
                // mallnotice, mallnew, mallnum, malloneclass. Each section falls back on its own,
                // so one bad part does not suppress the others. Unlike the rest, the banner branch
                // checks only that adver is non-null, not isSuccess, and passes its getData()
                // through as is.
                if (res != null && res.getAdver() != null) {
                    observable.notifySuccess(new ApiEvent<>("banner", 1, res.getAdver().getData()));
                } else {
                    observable.notifySuccess(new ApiEvent<>("banner", 1, new ArrayList<>()));
                }
                if (res != null && res.getNav() != null && res.getNav().isSuccess()) {
                    observable.notifySuccess(new ApiEvent<>("mallmenu", 1, res.getNav().getData()));
                } else {
                    observable.notifySuccess(new ApiEvent<>("mallmenu", 1, new ArrayList<>()));
                }
                //通知
                if(res != null && res.getNotice() != null && res.getNotice().isSuccess()){
                    // Notice and product data come back paged: the part's data is cast to a raw
                    // PageData and its inner getData() supplies the item list, so paging metadata
                    // is dropped. Data of any other type would throw ClassCastException inside
                    // this callback.
                    observable.notifySuccess(new ApiEvent<>("mallnotice",1,((PageData) res.getNotice().getData()).getData()));
                }else{
                    observable.notifySuccess(new ApiEvent<>("mallnotice",1,new ArrayList<>()));
                }
                //新品推荐
                if(res != null && res.getProduct() != null && res.getProduct().isSuccess()){
                    observable.notifySuccess(new ApiEvent<>("mallnew",1,((PageData)res.getProduct().getData()).getData()));
                }else{
                    observable.notifySuccess(new ApiEvent<>("mallnew",1,new ArrayList<>()));
                }
                //汇总
                if(res !=null && res.getHomemallnum() != null && res.getHomemallnum().isSuccess()){
                    // Unlike the list sections, the mallnum fallback is an empty HomeMallNum
                    // object rather than an empty list.
                    observable.notifySuccess(new ApiEvent<>("mallnum",1,res.getHomemallnum().getData()));
                }else{
                    observable.notifySuccess(new ApiEvent<>("mallnum",1,new HomeMallNum()));
                }
                //一级分类
                if(res != null &&  res.getCate() != null && res.getCate().isSuccess()){
                    // "malloneclass" carries both the whole batch's error and this category
                    // success event, so its listener must handle both kinds of event.
                    observable.notifySuccess(new ApiEvent<>("malloneclass",1,res.getCate().getData()));
                }else{
                    observable.notifySuccess(new ApiEvent<>("malloneclass",1,new ArrayList<>()));
                }

            }
        });
    }



    /**
     * page is turned into a string by concatenation, for example 2 becomes "2". stype=6 and
     * _order=rand are always sent, and cid is added only when TextUtils.isEmpty is false, so both
     * null and "" mean no category filter.
     */
    public void getProductPage(EventObservable<ApiEvent> observable,int page,String cid){
        Map<String,Object> params=new HashMap<>();
        params.put("page",""+page);
        params.put("stype","6");
        params.put("_order","rand");
        if(!TextUtils.isEmpty(cid)){
            params.put("cid",cid);
        }
        request("basic/product/Listss",params,new ApiCallback<PageData<ProductEntity>>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("mallviewpageproduct", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, PageData<ProductEntity> response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("mallviewpageproduct", errorMessage));
            }

            @Override
            public void onSuccess(PageData<ProductEntity> res) {
                // Only the inner item list is forwarded and paging metadata is dropped; a null
                // page or a null list both produce an empty ArrayList under "mallviewpageproduct".
                if (res != null && res.getData() != null) {
                    observable.notifySuccess(new ApiEvent<>("mallviewpageproduct", 1, res.getData()));
                } else {
                    observable.notifySuccess(new ApiEvent<>("mallviewpageproduct", 1, new ArrayList<>()));
                }
            }

        });
    }


    //获取公告

    public void getNoticeDetail(String id,EventObservable<ApiEvent> observable){
        // Looks up a single notice by id; a null body becomes an empty NoticeDetailBean tagged
        // "notice_detail", so callers must check its fields.
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        request("basic/notice/Info",params,new ApiCallback<NoticeDetailBean>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("notice_detail",  e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, NoticeDetailBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("notice_detail",errorMessage));
            }

            @Override
            public void onSuccess(NoticeDetailBean result) {
                if(result!=null){
                    observable.notifySuccess(new ApiEvent<>("notice_detail",1,result));
                }else{
                    observable.notifySuccess(new ApiEvent<>("notice_detail",1,new NoticeDetailBean()));
                }
            }
        });

    }

    //用户信息
    public void getOtherUserInfo(String username,EventObservable<ApiEvent> observable){
        // The user is looked up by username rather than by id, and every event is tagged
        // "get_otherinfo".
        Map<String,Object> params=new HashMap<>();
        params.put("username",username);
        request("user/user/GetOtherInfo",params,new ApiCallback<UserInfo>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("get_otherinfo",e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, UserInfo response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("get_otherinfo",errorMessage));
            }

            @Override
            public void onSuccess(UserInfo result) {
                if(result!=null){
                    observable.notifySuccess(new ApiEvent<>("get_otherinfo",1,result));
                }else{
                    observable.notifySuccess(new ApiEvent<>("get_otherinfo",1,new UserInfo()));
                }
            }
        });

    }

    /**
     * Sends the product id together with the spec string and reports a ProductExtBean under
     * "getproduct_guige", with an empty bean when the body is null.
     */
    public void getProductSpec(String id,String spec,EventObservable<ApiEvent> observable){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        params.put("spec",spec);
        request("basic/product_ext/Info",params,new ApiCallback<ProductExtBean>(null) {
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("getproduct_guige", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, ProductExtBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("getproduct_guige", errorMessage));
            }

            @Override
            public void onSuccess(ProductExtBean result) {
                if(result!=null){
                    observable.notifySuccess(new ApiEvent<>("getproduct_guige",1,result));
                }else{
                    observable.notifySuccess(new ApiEvent<>("getproduct_guige",1,new ProductExtBean()));
                }
            }
        });

    }
    //获取优惠券列表
    public void getCouponList(String payAmount ,String productextidArr, EventObservable<ApiEvent> observable){
        // payAmount goes out as pay_amount and productextidArr as ext_ids, both as given. A null
        // list becomes an empty ArrayList, so "get_quanlist" success always carries a list.
        Map<String,Object> params=new HashMap<>();
        params.put("pay_amount",payAmount);
        params.put("ext_ids",productextidArr);
        request("user/deductioncoupon/GetValidDeductionCouponList",params,new ApiCallback<List<QuanBean>>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("get_quanlist", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, List<QuanBean> response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("get_quanlist", errorMessage));
            }

            @Override
            public void onSuccess(List<QuanBean> res) {
                if (res != null) {
                    observable.notifySuccess(new ApiEvent<>("get_quanlist", 1, res));
                } else {
                    observable.notifySuccess(new ApiEvent<>("get_quanlist", 1, new ArrayList<>()));
                }
            }
        });
    }
    /**
     * The suid argument is sent under the key supply_name. remark is added only when it is neither
     * null nor empty, so the server sees no remark field at all rather than a blank one.
     */
    public void createQuickOrder(String suid, String payTotal, String remark, EventObservable<ApiEvent> observable) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("supply_name", suid);
        params.put("pay_total", payTotal);
        if(!TextUtils.isEmpty(remark))	params.put("remark", remark);
        request("buyer/quickorder/CreateQuickOrder", params, new ApiCallback<QuickOrderEntity>(null) {
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("get_quickorder", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, QuickOrderEntity response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("get_quickorder", errorMessage));
            }

            @Override
            public void onSuccess(QuickOrderEntity res) {
                if (res != null) {
                    observable.notifySuccess(new ApiEvent<>("get_quickorder", 1, res));
                } else {
                    observable.notifySuccess(new ApiEvent<>("get_quickorder", 1, new QuickOrderEntity()));
                }
            }
        });
    }
    public void getCartCounts(EventObservable<ApiEvent> observable){
        // An empty TreeMap is sent, so this call carries no parameters; the ordering TreeMap
        // provides has no effect here.
        Map<String,Object> params=new TreeMap<>();
        request("buyer/cart/GetNums",params,new ApiCallback<List<ShopCarClassBean>>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("shoppingcart_class",  e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, List<ShopCarClassBean> response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("shoppingcart_class",  errorMessage));
            }

            @Override
            public void onSuccess(List<ShopCarClassBean> res) {
                if (res != null) {
                    observable.notifySuccess(new ApiEvent<>("shoppingcart_class", 1, res));
                } else {
                    observable.notifySuccess(new ApiEvent<>("shoppingcart_class", 1, new ArrayList<>()));
                }
            }
        });
    }
    //购物车列表
    public void getCartList(String type,EventObservable<ApiEvent> observable){
        // The type argument is sent under product_type; a null body becomes an empty
        // ShoppingCartBean under "shoppingcart_list".
        Map<String,Object> params=new HashMap<>();
        params.put("product_type", type);
        request("buyer/cart/lists",params,new ApiCallback<ShoppingCartBean>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("shoppingcart_list", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, ShoppingCartBean response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("shoppingcart_list", errorMessage));
            }

            @Override
            public void onSuccess(ShoppingCartBean result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("shoppingcart_list", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("shoppingcart_list", 1, new ShoppingCartBean()));
                }
            }
        });

    }
    /**
     * The argument names are mapped to server keys: addrId becomes addrid and num becomes nums,
     * while peids, suid and duid keep their names. All five values are put in without checks.
     */
    public void getPickupList(String addrId,String peids,String num,String suid,String duid,EventObservable<ApiEvent> observable){
        HashMap<String,Object> params=new HashMap<>();
        params.put("addrid",addrId);
        params.put("peids",peids);
        params.put("nums",num);
        params.put("suid",suid);
        params.put("duid",duid);
        request("buyer/order/GetValidDelivery",params,new ApiCallback<List<SinceBean>>(null){
            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("ziti_info", e.getMessage()));
            }

            @Override
            public void onFailure(String errorMessage, List<SinceBean> response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("ziti_info", errorMessage));
            }

            @Override
            public void onSuccess(List<SinceBean> res) {
                if (res != null) {
                    observable.notifySuccess(new ApiEvent<>("ziti_info", 1, res));
                } else {
                    observable.notifySuccess(new ApiEvent<>("ziti_info", 1, new ArrayList<>()));
                }
            }
        });
    }
    /**
     * The caller's map is passed straight to request with no keys added here, so the caller owns
     * the full order payload. Results are tagged "submit_order", and a null body is reported as a
     * bare new Object.
     */
    public void submitOrder(Map<String, Object> params ,EventObservable<ApiEvent> observable) {
        request("buyer/order/Create", params, new ApiCallback<Object>(null) {
            @Override
            public void onFailure(String errorMessage, Object response, Throwable tr) {
                observable.notifyError(new ApiEvent<>("submit_order", errorMessage));
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    observable.notifySuccess(new ApiEvent<>("submit_order", 1, result));
                } else {
                    observable.notifySuccess(new ApiEvent<>("submit_order", 1, new Object()));
                }
            }

            @Override
            public void onError(Throwable e) {
                observable.notifyError(new ApiEvent<>("submit_order", e.getMessage()));
            }
        });
    }
}
