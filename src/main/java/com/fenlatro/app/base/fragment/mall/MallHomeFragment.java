/*
 * Shows the mall home screen as a vertical list of typed sections whose order comes from
 * defaultTypes, and fills each section from server events and from cached copies of those events.
 * loadData first replays the cache through handleResult, then observes the view model's live data,
 * writing each successful payload back to the cache under its tag before handling it. handleResult
 * routes by tag to updateItemData, which stores the payload on the HomeItem for that view type and
 * redraws the adapter. Scrolling follows an anchor row: once it reaches the list top, the outer
 * list locks and the go-to-top button shows, and EventMessage types 15 and 16 switch that state
 * from outside.
 */
package com.fenlatro.app.base.fragment.mall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.fenlatro.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.fenlatro.app.base.fragment.mall.adapter.manager.CustomLinearLayoutManager;
import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;
import com.fenlatro.app.base.fragment.mall.model.CommonDataBean;
import com.fenlatro.app.base.fragment.mall.model.HomeMallNum;
import com.fenlatro.app.base.fragment.mall.model.NavBean;
import com.fenlatro.app.base.fragment.mall.model.NoticeBean;
import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.mall.Search;
import com.fenlatro.app.mall.bean.BaseAdverEntity;
import com.fenlatro.app.mall.bean.CategoryBean;
import com.fenlatro.app.mall.shoppingcart.ShoppingCartFragment;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableRecyclerView;

import com.shop.app.res.R;
import app.ui.dialog.FloatZhiboViewManager;
import app.ads.CacheHelper;
import app.ads.AppConfig;
import app.ads.ImageLoader;

import app.core.base.AccountManager;
import com.shop.app.core.home.mall.adapter.MallHomeAdapter;
import com.shop.app.core.home.mall.adapter.item.HomeItem;
import com.shop.app.core.home.mall.adapter.decoration.HomeItemDecoration;
import com.shop.app.core.home.mall.adapter.scroll.MallScrollConfig;
import com.shop.app.core.home.mall.presenter.MallPresenter;
import app.core.common.net.http.ApiEvent;
import app.network.ApiClientProvider;
import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.widget.toast.ToastUtils;
import app.core.base.mvvm.ui.BaseFragment;
import lib.common.base.module.EventMessage;
import core.shop.app.main.adapter.MenuCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallHomeFragment extends BaseFragment<MallPresenter> implements MenuCallbacks.MenuCallback {

    @BindView(R.id.gotop)
    public ImageView gotop;
    /**
     * Adapter position whose laid-out view decides the scroll lock in updateGoTopVisibility; 4 is
     * the fifth row.
     */
    public int anchorPosition = 4;

    public MallHomeAdapter homeAdapter;
    /**
     * One HomeItem per entry of typeList, in the same order, so an index in typeList is also the
     * index of that section's item; the adapter and the item decoration both hold this same list.
     */
    public List<HomeItem> items = new ArrayList<>(); // 所有
    /**
     * View types in display order, built from defaultTypes by Arrays.asList, so it is fixed-size
     * and backed by that array.
     */
    public List<Integer> typeList;

    // 默认显示的条目类型及顺序
    public Integer[] defaultTypes = new Integer[]{13, 2, 14, 15, 20};

    @BindView(R.id.topview)
    public View topview;
    @BindView(R.id.top)
    public View top;
    @BindView(R.id.body)
    public PullableRecyclerView mRvContent;
    /**
     * Shared by the mallnew and mallnum results: the first sets its product list, the second its
     * new-product total, so each notify passes the object with whatever the other has already
     * filled in.
     */
    public BaseMallNewProductBean newProductBean = new BaseMallNewProductBean();

    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;

    @BindView(R.id.logoMobile)
    public ImageView logoMobile;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;

    @BindView(R.id.tv_locall)
    public TextView tv_locall;
    @BindView(R.id.xuanfu)
    public LinearLayout xuanfuLin;

    public Unbinder unbinder;
    public Gson gson = ApiClientProvider.getInstance().getGson();
    /**
     * Built by the malloneclass result with an extra first entry carrying the ad fields; null
     * until that result arrives.
     */
    public List<CategoryBean> categoryList;
    public String logoUrl;
    /**
     * Fields of the first mobile_index_like advert from the last banner result, copied into the
     * first category entry; adPic is reset to empty on each pull-to-refresh.
     */
    public String adPic = "";
    public String adName = "";
    public String adUrl = "";
    public String adLinkIn = "";
    public String adLinkObjId = "";

    public String noticeLogo;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mall_home;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Cached results are replayed before the observer is attached, so the list can show stored
        // data while the new requests are in flight.
        loadCache();

        getViewModel().getLiveData().observe(this, new Observer<ApiEvent>() {
            @Override
            public void onChanged(ApiEvent obj) {
                // Status 1 is success; any other status ends the refresh with code 1 and shows the
                // server message.
                if (obj.status == 1) {
                    // A successful event with null data is neither cached nor handled, and the
                    // refresh is left running.
                    if (obj.data == null) {
                        return;
                    }
                    // The payload is serialised with the shared Gson under the event's tag, which
                    // is the key loadCache reads back, so tags and cache keys must stay identical.
                    CacheHelper.getInstance(context).put(obj.tag, gson.toJson(obj.data));
                    handleResult(obj);
                } else {
                    refreshView.finishRefresh(1);
                    ToastUtils.show(obj.message);
                }
            }
        });

        getViewModel().loadHomeData();

        // A send-quan flag of 1 is consumed here by resetting it to 0, and in that case isLogined
        // is skipped for this load.
        if (AppConfig.getSendQuan() == 1) {
            AppConfig.setSendQuan(0);// 重置
        } else {
            isLogined();
        }

    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        // One-shot listener: it removes itself on the first layout pass and records the list's
        // measured height in MallScrollConfig.listHeight, which is only known after layout.
        mRvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRvContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                MallScrollConfig.listHeight = mRvContent.getHeight();

            }
        });

        // Pads the top bar down by the status bar height on every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {//5.1
            topview.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }

        refreshView.autoRefresh();

        // Items are rebuilt from scratch, one HomeItem(type, 0) per default type, so type 14
        // becomes items[2]; data stays null until updateItemData fills it.
        items.clear();

        List<Integer> lt = Arrays.asList(defaultTypes);
        typeList = lt;
        if (typeList != null && typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                int id = typeList.get(i);
                HomeItem item = new HomeItem(id, 0);
                items.add(item);
            }
        }
        // The adapter and the decoration receive the same items list, so later data changes only
        // need a notify, not a new list.
        homeAdapter = new MallHomeAdapter(getHostActivity(), items);

        // The custom manager is required: updateGoTopVisibility, onViewClicked and succeed all
        // cast to it to toggle scrolling.
        LinearLayoutManager linearLayoutManager01 = new CustomLinearLayoutManager(getHostActivity());
        linearLayoutManager01.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager01.setInitialPrefetchItemCount(4);
        mRvContent.setLayoutManager(linearLayoutManager01);
        mRvContent.setNestedScrollingEnabled(true);
        mRvContent.setAdapter(homeAdapter);

        mRvContent.addItemDecoration(new HomeItemDecoration(items));

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // With adPic cleared, a category list rebuilt by this refresh gets an empty first
                // picture unless the banner result sets it again first.
                adPic = "";
                getViewModel().loadHomeData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });

        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Re-evaluated on every scroll step so the lock and the button follow the anchor
                // row.
                updateGoTopVisibility();
            }
        });

        // Loads whatever logoUrl was set through setLogoUrl before initView ran; a later
        // setLogoUrl call does not reload the image.
        ImageLoader.load(context, logoUrl, logoMobile);
        logoMobile.setOnClickListener(v -> {

        });

    }

    /**
     * Locks the outer list once the anchor row reaches the top and unlocks it while the row is
     * below the top.
     */
    public final void updateGoTopVisibility() {
        LinearLayout targetView = (LinearLayout) ((LinearLayoutManager) mRvContent.getLayoutManager()).findViewByPosition(anchorPosition);
        // The anchor is not currently laid out; the button is hidden and the lock state is left as
        // it was.
        if (targetView == null) {
            gotop.setVisibility(View.GONE);
            return;
        }

        int deltaY = targetView.getTop();

        // Example: an anchor top of -30 px means the list overshot, so scrollBy(0, -30) moves
        // content back until the anchor's top sits at the list top, then scrolling is locked, the
        // refresh completed and the button shown; a top of exactly 0 skips the correction.
        if (deltaY <= 0) {
            if (deltaY < 0) {
                mRvContent.scrollBy(0, deltaY);
            }
            ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(false);
            refreshView.refreshComplete();

            gotop.setVisibility(View.VISIBLE);
        } else {
            ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(true);
            mRvContent.setNestedScrollingEnabled(true);
            gotop.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.gotop, R.id.search, R.id.saoyisao, R.id.shoping_car})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search) {
            Intent intent = new Intent(getHostActivity(), Search.class);
            getHostActivity().startActivity(intent);
        } else if (id == R.id.saoyisao) {
            ActivityRouter.startEmptyContentActivity(getHostActivity(), "com.fenlatro.app.im.ui.fragment.qrcode.QRCodeFragment");
        } else if (id == R.id.shoping_car) {
            startActivity(ShoppingCartFragment.getIntent(getHostActivity()));
        } else if (id == R.id.gotop) {
            // Going back to position 0 also clears the lock, since the anchor row is no longer at
            // the top.
            mRvContent.scrollToPosition(0);
            ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(true);
            mRvContent.setNestedScrollingEnabled(true);
        }
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Finds the section's index in typeList (viewType 14 with the default order gives index 2),
     * stores data on that HomeItem and redraws the whole adapter. A type not in typeList, an index
     * past the end of items or a null item is ignored without error.
     */
    public final void updateItemData(int viewType, Object data) {
        int index = typeList.indexOf(viewType);
        if (index == -1) {
            return;
        }

        if (index >= items.size()) {
            return;
        }

        if (items.get(index) == null) {
            return;
        }

        items.get(index).data = data;

        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
    }

    public final void notifyMenu(List<NavBean> navs) {
        updateItemData(2, navs);
    }

    public final void notifySlides(List<AdvertEntity> slides) {
        updateItemData(13, slides);
    }

    public final void notifyAdverts(BaseAdverEntity adv) {
        updateItemData(15, adv);
    }

    public final void notifyNotices(List<NoticeBean.DataBean> notices) {
        updateItemData(14, notices);
    }

    public final void notifyNewProduct(BaseMallNewProductBean newProducts) {
        updateItemData(16, newProducts);
    }

    public final void notifyNum(HomeMallNum num) {
        updateItemData(17, num);
    }

    /**
     * isMerge becomes the bean's mustChange flag: true from a fresh malloneclass result, false
     * when only the first entry's ad fields were refreshed from a banner.
     */
    public final void updateCategories(List<CategoryBean> categories, Boolean isMerge) {
        BaseCategoryBean data = new BaseCategoryBean();
        data.setMustChange(isMerge);
        data.setList(categories);
        updateItemData(20, data);
    }

    public final void notifyBanner(BaseAdverEntity banner) {
        updateItemData(23, banner);
    }

    /**
     * Any exception thrown while starting the refresh logs the account out.
     */
    public void requestData() {
        try {
            getViewModel().refreshData();
        } catch (Exception e) {
            AccountManager.logout();
        }
    }


    /**
     * Dispatches on the event tag and casts data to the type expected for that tag; a payload of
     * another type raises ClassCastException. The first category entry gets the ad fields in
     * either arrival order: malloneclass copies them if banner came first, and banner patches
     * categoryList if malloneclass came first.
     */
    public final void handleResult(ApiEvent obj) {
        if (obj.tag.equals("banner")) {
            // 广告位
            BaseAdverEntity advert = (BaseAdverEntity) obj.data;

            //banner
            notifySlides(advert.getMobile_index_slide());

            // Only the first like-advert is used; its fields are kept for the malloneclass branch
            // and, if categories already exist, pushed into entry 0 at once.
            if (advert.getMobile_index_like() != null && advert.getMobile_index_like().size() > 0) {
                AdvertEntity entity = advert.getMobile_index_like().get(0);
                adPic = entity.getImage();
                adName = entity.getName();
                adUrl = entity.getUrl();
                adLinkIn = entity.getLink_in();
                adLinkObjId = entity.getLink_objid();

                if (categoryList != null && categoryList.size() > 0) {
                    categoryList.get(0).setPic(adPic);
                    categoryList.get(0).name = adName;
                    categoryList.get(0).url = adUrl;
                    categoryList.get(0).link_in = adLinkIn;
                    categoryList.get(0).link_objid = adLinkObjId;
                    updateCategories(categoryList, false);
                }
            }

            if (advert.getMobile_product_detail() != null) {
                AppConfig.setProductDetail(gson.toJson(advert.getMobile_product_detail()));//保存商品详情配置
            }
            // The same banner object is offered as type 15 and as type 23; updateItemData only
            // stores it for types present in typeList.
            notifyAdverts(advert);
            notifyBanner(advert);
        } else if (obj.tag.equals("mallmenu")) {
            //栏目数据
            List<NavBean> navs_big = (List<NavBean>) obj.data;
            notifyMenu(navs_big);

        } else if (obj.tag.equals("GETQUANWALLET")) {
            // 金额
            String quanwallet = (String) obj.data;
            if (!TextUtils.isEmpty(quanwallet)) {
                Double.parseDouble(quanwallet);
            }
        } else if (obj.tag.equals("CommonData")) {
            // 首页直播开关
            CommonDataBean commonData = (CommonDataBean) obj.data;
            // is_live of 1 saves the live flag and room id and shows the floating view; any other
            // value clears both and hides it.
            if (commonData != null) {

                this.noticeLogo = commonData.getNotice_logo();

                AppConfig.setGonggao(noticeLogo);

                if (commonData.getIs_live() == 1) {
                    AppConfig.setZhiboStatus(true);
                    AppConfig.setZhiboStatusRoomId(commonData.getRoom_id());
                    FloatZhiboViewManager.showFloatZhibo(getHostActivity());
                } else {
                    AppConfig.setZhiboStatus(false);
                    AppConfig.setZhiboStatusRoomId("");
                    FloatZhiboViewManager.hideFloatZhibo(getHostActivity());
                }
            }
        } else if (obj.tag.equals("mallnotice")) {
            // 公告
            List<NoticeBean.DataBean> noticeList = (List<NoticeBean.DataBean>) obj.data;
            notifyNotices(noticeList);
        } else if (obj.tag.equals("mallnew")) {
            // 新品推荐
            List<ProductEntity> newProducts = (List<ProductEntity>) obj.data;
            this.newProductBean.setList(newProducts);
            notifyNewProduct(newProductBean);
        } else if (obj.tag.equals("mallnum")) {
            // 新品推荐
            HomeMallNum newProductNums = (HomeMallNum) obj.data;
            // Expects product_count in the payload; its new-product total becomes the bean's num
            // before the bean and the raw counts are pushed.
            this.newProductBean.setNum(newProductNums.getProduct_count().getProduct_new_total());
            notifyNewProduct(newProductBean);
            notifyNum(newProductNums);
        } else if (obj.tag.equals("malloneclass")) {
            // 分类
            categoryList = new ArrayList<>();
            // Entry 0 is built from the string resource and the current ad fields, so its picture
            // and link are whatever the banner branch last stored.
            CategoryBean categoryBean0 = new CategoryBean(getString(R.string.shop_string_37), 1, adPic, adName, adUrl, adLinkIn, adLinkObjId);
            categoryList.add(categoryBean0);
            List<CategoryBean> categoryList2 = (List<CategoryBean>) obj.data;
            categoryList.addAll(categoryList2);

            updateCategories(categoryList, true);
            // This result is the one that ends a successful refresh, with code 0.
            refreshView.finishRefresh(0);
        }

    }

    /**
     * Replays all six cached results only when every one is non-empty; if any is missing, nothing
     * is restored and the screen waits for the network.
     */
    public final void loadCache() {
        String bannerDetail = CacheHelper.getInstance(context).get("banner");
        String menuDetail = CacheHelper.getInstance(context).get("mallmenu");
        String noticeDetail = CacheHelper.getInstance(context).get("mallnotice");
        String numDetail = CacheHelper.getInstance(context).get("mallnum");
        String newProductDetail = CacheHelper.getInstance(context).get("mallnew");
        String malloneclassDetail = CacheHelper.getInstance(context).get("malloneclass");

        if (!TextUtils.isEmpty(bannerDetail) && !TextUtils.isEmpty(menuDetail) && !TextUtils.isEmpty(noticeDetail)
                && !TextUtils.isEmpty(numDetail) && !TextUtils.isEmpty(newProductDetail) && !TextUtils.isEmpty(malloneclassDetail)) {

            // Banner is replayed first so the ad fields exist when malloneclass builds the first
            // category.
            BaseAdverEntity advert = gson.fromJson(bannerDetail, BaseAdverEntity.class);
            handleResult(new ApiEvent<>("banner", 1, advert));

            List<NavBean> navs_big = gson.fromJson(menuDetail, new TypeToken<List<NavBean>>() {
            }.getType());
            handleResult(new ApiEvent<>("mallmenu", 1, navs_big));


            List<NoticeBean.DataBean> noticeList = gson.fromJson(noticeDetail, new TypeToken<List<NoticeBean.DataBean>>() {
            }.getType());
            handleResult(new ApiEvent<>("mallnotice", 1, noticeList));

            HomeMallNum newProductNums = gson.fromJson(numDetail, HomeMallNum.class);
            handleResult(new ApiEvent<>("mallnum", 1, newProductNums));

            List<ProductEntity> newProducts = gson.fromJson(newProductDetail, new TypeToken<List<ProductEntity>>() {
            }.getType());
            handleResult(new ApiEvent<>("mallnew", 1, newProducts));

            List<CategoryBean> homeCategoryList = gson.fromJson(malloneclassDetail, new TypeToken<List<CategoryBean>>() {
            }.getType());
            handleResult(new ApiEvent<>("malloneclass", 1, homeCategoryList));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the click listeners; after this the view
        // fields are null, and a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reacts only to EventMessage types 15 and 16; other types and other objects are ignored.
     */
    @Override
    public void succeed(Object o) {
        if (o instanceof EventMessage) {
            int action = ((EventMessage) o).type;
            // Type 15 unlocks scrolling and starts a refresh, and type 16 locks scrolling and
            // completes the refresh, matching the two states set in updateGoTopVisibility.
            if (action == 15) {
                CustomLinearLayoutManager customLinearLayoutManager = (CustomLinearLayoutManager) mRvContent.getLayoutManager();
                customLinearLayoutManager.setScrollEnabled(true);
                mRvContent.setNestedScrollingEnabled(true);
                refreshView.autoRefresh();
            } else if (action == 16) {
                CustomLinearLayoutManager customLinearLayoutManager = (CustomLinearLayoutManager) mRvContent.getLayoutManager();
                customLinearLayoutManager.setScrollEnabled(false);
                refreshView.refreshComplete();
            }
        }
    }
}
