/*
 * Shows the products of one category type as a two-column grid that loads page by page. initData
 * first shows cached page-one products, then observes the presenter's LiveData and requests page
 * 1. The callback caches fresh page-one data, ends the refresh or load-more indicator, and appends
 * the products through handleProducts. Pulling up raises page and requests the next page, while a
 * failed or empty page lowers it again so the same page is requested next time. When an image
 * argument is given, a header spanning both columns opens the advert that the other arguments
 * describe.
 */
package com.fenlatro.app.mall.fragment;

import androidx.lifecycle.Observer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlatro.app.base.fragment.mall.adapter.MallYouLikeGoodsAdapter;
import com.fenlatro.app.base.fragment.mall.model.AdvertEntity;
import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.app.ui.view.PullableRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ads.AdvertRouter;
import app.ads.CacheHelper;
import app.ads.DensityUtils;
import app.ads.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import com.shop.app.core.home.mall.presenter.MallPresenter;
import app.core.common.net.http.ApiEvent;
import app.network.ApiClientProvider;
import lib.common.base.module.EventMessage;
import app.core.base.mvvm.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MallClassFragment extends BaseFragment<MallPresenter> {

    @BindView(5221)
    PullableRecyclerView productsList;
    @BindView(4161)
    View likeGoodsBody;
    @BindView(4373)
    LinearLayout nodata;
    @BindView(4237)
    View loading;
    @BindView(4657)
    PullToRefreshLayout refreshView;
    Unbinder unbinder;
    /**
     * The same list is handed to the adapter through setData, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<ProductEntity> products = new ArrayList<ProductEntity>();
    private MallYouLikeGoodsAdapter adapter;
    /**
     * The page most recently requested; starts at 1 and rises by one for each load-more.
     */
    private int page = 1;
    private String type = "";
    private String image = "";

    /**
     * True when the first grid item sits exactly at the top of the list; the scroll listener sets
     * it and the down listener reads it.
     */
    private boolean atTop;
    private Gson gson = ApiClientProvider.getInstance().getGson();

    Observer<ApiEvent> callback = new Observer<ApiEvent>() {
        @Override
        public void onChanged(ApiEvent event) {
            loading.setVisibility(View.GONE);
            // 解析数据
            if (event.status == 1) {
                // A successful page 1 is cached under tag plus type, which is the key
                // loadCachedProducts reads when the tag is "mallviewpageproduct". The list is then
                // cleared, so fresh results replace the cached ones instead of being appended to
                // them.
                if (page == 1) {
                    CacheHelper.getInstance(context)
                            .put(event.tag + type,
                                    gson.toJson(event.data));
                    products.clear();
                    refreshView.finishRefresh(0);
                }else{
                    refreshView.finishLoadMore(0);
                }
                handleProducts(event);
            } else {
                // A failed load-more lowers page so the next pull requests the same page again;
                // page 1 is never lowered.
                if (page == 1) {
                    refreshView.finishRefresh(1);
                }else{
                    refreshView.finishLoadMore(1);
                    page--;
                }
            }
        }
    };

    /**
     * onCreate reads type and image from the arguments, so the fragment must be created through
     * one of these factories.
     */
    public static MallClassFragment newInstance(String type, String image) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("image", image);

        MallClassFragment fragment = new MallClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The extra arguments are read only when the header image is clicked.
     */
    public static MallClassFragment newInstance(String type, String image,String name,String url,String linkIn,String linkObjid) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("image", image);
        args.putString("name", name);
        args.putString("url", url);
        args.putString("link_in", linkIn);
        args.putString("link_objid", linkObjid);

        MallClassFragment fragment = new MallClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.mall_youlike_product_fragment;
    }

    @Override
    public void initData() {
        // The cache step runs before observing, so cached products appear before the network
        // result. handleProducts uses the adapter and bound views, so initView must already have
        // run.
        this.page = 1;
        this.loadCachedProducts();
        ((MallPresenter) this.viewModel).getLiveData().observe(this, this.callback);
        ((MallPresenter) this.viewModel).loadProducts(1, this.type);
    }

    private void handleProducts(ApiEvent event) {
        // Events with any other tag are ignored.
        if (event.tag.equals("mallviewpageproduct")) {
            List<ProductEntity> products = (List<ProductEntity>) event.data;
            // An empty page after the first lowers the counter. For example, if page 3 returns
            // nothing, page drops back to 2, and the next pull requests page 3 again.
            if (products == null || products.size() < 1) {
                if (page > 1) {
                    page--;
                }
            }
            if (products != null) {
                this.products.addAll(products);
            }
            // nodata shows only when nothing at all has loaded. The refresh layout stays visible
            // in both cases, so the user can still pull.
            if (this.products == null || this.products.size() == 0) {
                nodata.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
            } else {
                nodata.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        refreshView.reset();

        final GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 2);
        productsList.setLayoutManager(layoutManager);
        productsList.setNestedScrollingEnabled(true);

        adapter = new MallYouLikeGoodsAdapter(getHostActivity());
        adapter.setData(products);
        productsList.setAdapter(adapter);

        // The header is inflated every time but added only when an image is set.
        View headView = LayoutInflater.from(context).inflate(LayoutRes.home_head,productsList,false);
        ImageView categoryImg = headView.findViewById(ViewIds.category_img);

        if (!TextUtils.isEmpty(image)) {

            // 头部占满一整行
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 2, position 0 takes both columns and every other
                    // position takes one.
                    if (position == 0){
                        return layoutManager.getSpanCount();
                    }
                    return 1;
                }
            });

            ImageLoader.loadRoundImage(getHostActivity(), image, categoryImg, DensityUtils.dp2px(context, 5.0F));
            categoryImg.setOnClickListener(v->{
                // The arguments are read at click time. With the two-argument factory these keys
                // were never set, so the values are null.
                String name = getArguments().getString("name");
                String image = this.image;
                String url = getArguments().getString("url");
                String linkIn = getArguments().getString("link_in");
                String linkObjid = getArguments().getString("link_objid");
                Log.e("zgzl", "initView: "+linkIn );
                AdvertRouter.openAdvert(context, new AdvertEntity(name,image,url,linkIn,linkObjid));


            });

            productsList.addHeaderView(headView);

        }


        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                Log.e("zgzl", "onLoadMore: ");
                // The unary plus leaves page unchanged, so this just adds one.
                page = +page + 1;
                loadMore();
            }

        });

        refreshView.setOnDownListener(new PullToRefreshLayout.OnDownListener() {
            @Override
            public void onDown(int distance) {
                // Zero or negative distances are ignored.
                if (distance<1) return;
                if (atTop || (products != null && products.size() < 1)) {
                    EventBus.getDefault().post(new EventMessage(15));
                }
            }
        });

        productsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (products == null || products.size() < 1) {
                    EventBus.getDefault().post(new EventMessage(15));
                } else {
                    // atTop is set only when item 0 is the first visible item and its top edge is
                    // at the list's top. Any other scroll position with products present posts
                    // message 16.
                    if (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.getChildAt(0).getTop() == 0) {
                        atTop = true;
                    } else {
                        atTop = false;
                        EventBus.getDefault().post(new EventMessage(16));
                    }
                }
            }
        });
    }

    public void loadMore() {
        ((MallPresenter) getViewModel()).loadProducts(this.page, this.type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
        image = getArguments().getString("image");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops observing right after the views are cleared, so no later result reaches the
        // callback with null views.
        unbinder.unbind();
        ((MallPresenter) this.viewModel).getLiveData().removeObserver(this.callback);
        this.callback = null;
    }

    private void loadCachedProducts() {
        // Uses the same key the callback writes for page 1 of this type.
        final String result = CacheHelper.getInstance(context).get("mallviewpageproduct" + type);
        if (!TextUtils.isEmpty(result)) {
            List<ProductEntity> products = gson.fromJson(result, new TypeToken<List<ProductEntity>>() {
            }.getType());
            // Wraps the cached list as a successful event with the product tag, so it goes through
            // the same display path as network data. Page is 1 here, so an empty cached list
            // leaves page unchanged.
            this.handleProducts(new ApiEvent<>("mallviewpageproduct", 1, products));
        }
    }

}
