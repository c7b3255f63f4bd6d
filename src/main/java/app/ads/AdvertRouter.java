/*
 * Turns an advert entry into an Android Intent and starts it, choosing the destination from the
 * entry's URL and its link_in keyword. openAdvert first checks for an http URL, then walks a chain
 * of link_in keywords. Each keyword maps to a routed activity class name or to a web page built on
 * ApiClientProvider.baseUrl. openNav copies a nav item into an AdvertEntity and reuses the same
 * chain. Branches that need a parsed id first check it with isInvalidObjId, and branches that need
 * a signed-in user open the login fragment when there is no account.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;
import com.fenlatro.app.base.fragment.mall.model.NavBean;
import com.fenlatro.app.my.Web;
import com.fenlatro.app.pojo.AdClickUtilBean;

import app.core.base.AccountManager;
import app.network.ApiClientProvider;
import app.ui.ids.StringRes;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the page that an advert or a nav item links to.
 */

public class AdvertRouter {

    /**
     * Only one branch runs per call. Most branches build an intent that is started once at the
     * end, while the login redirects and score_wallet start their own activity and leave intent
     * null. An unknown link_in with no usable URL starts nothing.
     */
    public static void openAdvert(Context context, AdvertEntity nav) {
        if (nav == null) return;

        Intent intent = null;

        if (AccountManager.getInstance().getAccount() != null) {
            AccountManager.getInstance().getAccount().getAccessToken();
        }

        ApiClientProvider.init();
        Gson gson = new Gson();
        // A null link_objid becomes empty and the text is trimmed, so the validity check and the
        // JSON parse see the same text; some branches still pass the raw untrimmed value as an
        // extra.
        String linkObjid=nav.getLink_objid();
        if (linkObjid==null)linkObjid="";
        linkObjid=linkObjid.trim();
        if (nav.getUrl() != null && nav.getUrl().length()>5 && nav.getUrl().startsWith("http") ) {
            intent = Web.createIntent(context, nav.getUrl(), nav.getName(),null);
        } else if ("store".equals(nav.getLink_in())) {
            // Returning here stops an empty or unparsable id from reaching fromJson below, so the
            // parse there only runs on text that already parsed once.
            if (isInvalidObjId(linkObjid)) return;
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.StoreDetails");
            AdClickUtilBean adClickUtilBean;
            adClickUtilBean = gson.fromJson(linkObjid, AdClickUtilBean.class);
            // Store pages receive the uid field of the parsed object, while product pages in the
            // next branch receive its id field.
            intent.putExtra("shopId", adClickUtilBean.uid);
        } else if ("product".equals(nav.getLink_in())) {
            if (isInvalidObjId(linkObjid)) return;
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.CommodityDetails");
            AdClickUtilBean adClickUtilBean;
            adClickUtilBean = gson.fromJson(linkObjid, AdClickUtilBean.class);
            intent.putExtra("productId", adClickUtilBean.id);
        } else if ("productlists".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.CommodityList");
            intent.putExtra("fromActivity", "productlists");
            // params carries the original untrimmed link_objid string as is, not a parsed field.
            intent.putExtra("params", nav.getLink_objid());
        } else if ("category".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.Category");
            AdClickUtilBean adClickUtilBean;
            adClickUtilBean = isInvalidObjId(linkObjid) ? null : gson.fromJson(linkObjid, AdClickUtilBean.class);
            // cid carries the raw link_objid string rather than a field of the parsed object.
            intent.putExtra("cid", nav.getLink_objid());
        } else if ("brand".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.BrandActivity");
        } else if ("web".equals(nav.getLink_in())) {
            // Reached only when the URL failed the http test above, so the web page gets whatever
            // URL the entry holds.
            intent = Web.createIntent(context, nav.getUrl(), nav.getName(),null);
        } else if ("order".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.Orders");
            intent.putExtra("pd", 0);
        } else if ("storelists".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.ShopList");
        } else if ("cart".equals(nav.getLink_in())) {
            intent = ActivityRouter.getEmptyContentIntent(context, "com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment");
        } else if ("offline".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.offlineshop.business.BusinessActivity");
        } else if ("offlinestore".equals(nav.getLink_in())) {
            if (isInvalidObjId(linkObjid)) return;
            AdClickUtilBean adClickUtilBean;
            adClickUtilBean = gson.fromJson(linkObjid, AdClickUtilBean.class);
            // Offline store links open a web page rather than an activity: the uid is appended to
            // the path under baseUrl, and from=offlinePage is handed to Web.createIntent as extra
            // data.
            String url = ApiClientProvider.baseUrl + "wap/#/offline/supplydetail/" + adClickUtilBean.uid;
            Map<String, String> data = new HashMap<>();
            data.put("from", "offlinePage");
            intent = Web.createIntent(context, url, nav.getName(), data);
        } else if ("offlinestorelists".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.offlineshop.businesslist.OffLineShopList");
            intent.putExtra("mIndustryId", nav.getLink_objid());
        } else if ("productlistsbook".equals(nav.getLink_in())) {
            // This guard recurs in several branches: without an account the login fragment opens
            // and the method returns, so the target page is never reached while signed out.
            if (AccountManager.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            intent = Web.createIntent(context, ApiClientProvider.baseUrl + "wap/#/booking/list", context.getString(StringRes.common_3_7_string_60), null);
        } else if ("collect".equals(nav.getLink_in())) {
            if (AccountManager.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("from", "zhongchouPage");
            intent = Web.createIntent(context, ApiClientProvider.baseUrl + "wap/#/crowdfund/list", context.getString(StringRes.common_3_7_string_61), data);
        } else if ("seckill".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.miaosha.MiaoShaListActivity");
        } else if ("groupby".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.groupbuy.GroupBuyListActivity");
        } else if ("groupbuy".equals(nav.getLink_in())) {
            // Unlike groupby just above, groupbuy builds its web path from the keyword itself,
            // giving baseUrl + "wap/#/groupbuy".
            intent = Web.createIntent(context, ApiClientProvider.baseUrl + "wap/#/" + nav.getLink_in(), nav.getName(),null);
        } else if ("electvoucher".equals(nav.getLink_in())) {
            intent  = Web.createIntent(context, ApiClientProvider.baseUrl+"wap/#/ticket/publicityPlatform/", nav.getName(),null);
        } else if ("dazhuanpan".equals(nav.getLink_in())) {
            if (AccountManager.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            intent = Web.createIntent(context, ApiClientProvider.baseUrl+"wap/#/" + nav.getLink_in(), nav.getName(),null);
        } else if (nav.getUrl() != null && nav.getUrl().length()>5) {
            intent = Web.createIntent(context, nav.getUrl(), nav.getName(),null);
        } else if ("tbkindex".equals(nav.getLink_in())) {
            if (AccountManager.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.taobaoke.tbkbasemall.MallFragmentTbkActivity");
        }  else if ("tbkproductlists".equals(nav.getLink_in())) {
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.taobaoke.malltab.CommodityListTbk");
            intent.putExtra("fromActivity", "productlists");
            intent.putExtra("title", nav.getName());
            intent.putExtra("params", nav.getLink_objid());
        }  else if ("quan".equals(nav.getLink_in())) {
            if (AccountManager.getInstance().getAccount() == null) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            intent = ActivityRouter.getIntent(context, "com.fenlatro.app.my.wallet.walletdetail.WalletQuanDetailActivity");
            intent.putExtra("wallet_type", "quan");
            intent.putExtra("wallet_title", "优惠券");
            intent.putExtra("type", 0);
            // FLAG_ACTIVITY_NEW_TASK lets this intent start from a non-activity context; only this
            // branch adds it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if ("score_wallet".equals(nav.getLink_in())) {
            if (AccountManager.getInstance().getAccount()== null) {
                ActivityRouter.startEmptyContentActivity(context, "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
                return;
            }
            // Starts the wallet directly, so intent stays null and the final start is skipped.
            ActivityRouter.startActivity(context, "com.fenlatro.app.my.wallet.NewWalletActivity");
        }
        // A null intent here means no branch matched or the branch already started its own
        // activity.
        if (intent != null) {
            context.startActivity(intent);
        }
    }


    /**
     * A null nav is ignored. Otherwise its name, logo, URL, link_in and link_objid are copied into
     * a new AdvertEntity in constructor order, so nav items route exactly like adverts.
     */
    public static void openNav(Context context, NavBean nav) {
        if (nav == null) return;
        openAdvert(context, new AdvertEntity(nav.getName(), nav.getLogo(), nav.getUrl(), nav.getLink_in(), nav.getLink_objid()));
    }

    /**
     * Returns true for null or empty text and for any text Gson cannot parse as AdClickUtilBean,
     * printing the exception. A successful parse is discarded, so callers parse again when they
     * need the fields.
     */
    public static boolean isInvalidObjId(String objId) {
        if (objId == null || objId.length() < 1) {
            return true;
        }
        Gson gson = new Gson();
        try {
            gson.fromJson(objId, AdClickUtilBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }
}
