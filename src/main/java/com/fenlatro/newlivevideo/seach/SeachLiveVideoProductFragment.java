/*
 * Lists products that match a search keyword in a grid, with pull-to-refresh and load-more.
 * resetAndRequest sets page to 1 and asks the view model for that page, and load-more increments
 * page and asks again. The observer in initData replaces the list on page 1 or appends to it
 * otherwise, then redraws the adapter. Tapping a product opens the commodity details screen with
 * that product's id, and setKeyword swaps the query and restarts from page 1.
 */
package com.fenlatro.newlivevideo.seach;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.base.fragment.mall.model.ProductEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.base.widget.toast.ToastUtils;
import app.core.base.mvvm.ui.BaseFragment;
import app.ui.ids.LayoutRes;
import app.live.viewmodel.LiveRoomViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SeachLiveVideoProductFragment extends BaseFragment<LiveRoomViewModel> {

    @BindView(7514) public GridView listview;
    @BindView(8629) public SmartRefreshLayout srl;
    @BindView(7372) public LinearLayout lNoData;

    public String keyword;

    /**
     * 1-based; the observer compares it with 1 to choose between clearing and appending.
     */
    public int page = 1;
    public LiveVideoProductAdapter productAdapter;
    public List<ProductEntity> productList = new ArrayList<>();

    public static SeachLiveVideoProductFragment newInstance(String keyword) {
        SeachLiveVideoProductFragment fragment = new SeachLiveVideoProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        keyword = getArguments().getString("keyword");
        return LayoutRes.fragment_seach_live_video_product;
    }

    @Override
    public void initData() {
        super.initData();
        // A null list stops the indicators and steps a later page back so it is requested again.
        // An empty page 1 shows the no-data view, and an
        // empty later page only shows a toast.
        getViewModel().observe(getViewModel().productList, new Observer<List<ProductEntity>>() {
            @Override
            public void onChanged(List<ProductEntity> data) {
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
                if (data != null) {
                    if (page == 1) {
                        productList.clear();
                    }
                    if (data.size() > 0) {
                        lNoData.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        productList.addAll(data);
                    } else {
                        if (page > 1) {
                            ToastUtils.show("没有更多数据了！");
                        } else {
                            lNoData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }
                    }
                    productAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // For example, a load-more from page 2 to 3 that yields null sets page back to
                    // 2, so the next load-more asks for page 3 again.
                    page--;
                }
            }
        });
        resetAndRequest();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Binds the annotated fields here, before any of them are used below.
        ButterKnife.bind(this, view);
        productAdapter = new LiveVideoProductAdapter(context);
        // The adapter is given productList before any data arrives, and the observer fills that
        // list before each notifyDataSetChanged.
        productAdapter.setProducts(productList);
        listview.setAdapter(productAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = ActivityRouter.getIntent(context, "com.fenlatro.app.mall.CommodityDetails");
                // The tapped position is used directly as an index into productList.
                intent.putExtra("productId", productList.get(position).getProduct_id());
                startActivity(intent);
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestProducts();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetAndRequest();
            }
        });
    }

    /**
     * Can be called after creation to change the query; results then start again from page 1.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        resetAndRequest();
    }

    public final void requestProducts() {
        viewModel.searchProducts(keyword, page);
    }

    public final void resetAndRequest() {
        page = 1;
        requestProducts();
    }
}
