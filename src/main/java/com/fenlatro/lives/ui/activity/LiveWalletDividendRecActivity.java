/*
 * Shows a paged list of bonus records fetched through the shared LiveRoomViewModel, with
 * pull-to-refresh and load-more. initView builds the backing list and the adapter that share it,
 * and initData subscribes to bonusApplyList, installs the refresh listener and requests page 1, so
 * initData needs initView to have run first. Every request goes through loadDividendList with the
 * current page, and each result lands in the single observer, which uses page to choose between
 * replacing and appending rows.
 */
package com.fenlatro.lives.ui.activity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fenlatro.app.base.view.TopBackBar;
import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.lives.R2;
import com.fenlatro.lives.model.BounsApplyBean;
import com.fenlatro.lives.ui.adapter.LiveWalletDividendRecAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView;

import app.live.viewmodel.LiveRoomViewModel;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import app.core.base.common.statusbar.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 直播钱包-获取收益记录
 */
public class LiveWalletDividendRecActivity extends BaseActivity<LiveRoomViewModel> {

    @BindView(R2.id.live_wallet_dividend_rec_topbar)
    public TopBackBar mLiveWalletDividendRecTopbar;
    @BindView(R2.id.live_wallet_dividend_rec_rv)
    public HeaderAndFooterRecyclerView mLiveWalletDividendRecRv;
    @BindView(R2.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.lNoData)
    public View nodata;

    private LiveWalletDividendRecAdapter adapter;

    /**
     * One-based page of the last request: refresh resets it to 1 and load-more increments it, and
     * the observer reads it to tell a first page from a later one.
     */
    private int page=1;
    /**
     * The same list object is handed to the adapter, so changing it and calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private List<BounsApplyBean> bounsList;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_wallet_dividend_rec;
    }

    @Override
    public void initData() {
        getViewModel().observe(getViewModel().bonusApplyList, new Observer<List<BounsApplyBean>>() {
            @Override
            public void onChanged(List<BounsApplyBean> result) {
                // A null result counts as a failed request: on page 1 the empty view is shown and
                // the refresh spinner stops, and on later pages the empty view is hidden and the
                // load-more spinner stops.
                if (result == null) {
                    if (page == 1) {
                        nodata.setVisibility(View.VISIBLE);
                        if(mRefreshLayout!=null)mRefreshLayout.finishRefresh();
                    }else {
                        nodata.setVisibility(View.GONE);
                        if(mRefreshLayout!=null)mRefreshLayout.finishLoadMore();
                    }
                } else {
                    //请求数据成功
                    if (page == 1) {
                        // A first page replaces the list: it is cleared before the new rows are
                        // added.
                        bounsList.clear();
                        if(mRefreshLayout!=null)mRefreshLayout.finishRefresh();
                    }else{
                        // An empty later page only shows a no-more message, and the rows already
                        // loaded stay.
                        if (result == null || result.size() == 0 ) showMsg(StringRes.has_no_more);
                        if(mRefreshLayout!=null)mRefreshLayout.finishLoadMore();
                    }
                    if(result!=null){
                        bounsList.addAll(result);
                    }
                    // The empty view follows the total list size, not this page: if page 2 returns
                    // nothing after page 1 gave 10 rows, the view stays hidden.
                    if(bounsList==null||bounsList.size()==0)
                        nodata.setVisibility(View.VISIBLE);
                    else
                        nodata.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after pages 1 and 2 this requests page 3, and its rows are
                // appended.
                page += 1;
                loadDividendList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadDividendList(false);
            }
        });
        // First request, with page still at 1.
        loadDividendList(true);
    }
    @Override
    public void initView(View view) {
        StatusBarUtil.setColor(this, getResources().getColor(ColorResources.douyin_bg));
        mLiveWalletDividendRecTopbar.getRighter().setTextSize(15);
        mLiveWalletDividendRecTopbar.setBarBackground(ColorResources.transparent);
        mLiveWalletDividendRecTopbar.setTitle(StringRes.live_wallet_dividend_rec_title, ColorResources.white);
        mLiveWalletDividendRecTopbar.setOnBackClickListener(v->finish());
        bounsList=new ArrayList<>();
        // The cast holds because bounsList was just created as an ArrayList.
        adapter = new LiveWalletDividendRecAdapter(LiveWalletDividendRecActivity.this,(ArrayList<BounsApplyBean>)bounsList);
        mLiveWalletDividendRecRv.setLayoutManager(new LinearLayoutManager(this));
        mLiveWalletDividendRecRv.setAdapter(adapter);

        // Draws the given drawable between the vertical rows as a divider.
        DividerItemDecoration itemDecorationLine = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecorationLine.setDrawable(getResources().getDrawable(DrawableRes.live_wallet_dividend_rec_divide));
        mLiveWalletDividendRecRv.addItemDecoration(itemDecorationLine);
    }

    private void loadDividendList(boolean isFirstLoad){
        getViewModel().loadBonusList(page);
    }
}
