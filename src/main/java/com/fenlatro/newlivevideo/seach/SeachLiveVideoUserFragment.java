/*
 * Shows a paged list of users found for a search keyword and opens a user screen when a row is
 * tapped. Fetches go through the view model's searchItems with the current keyword and page, and
 * results come back only through the searchResultList observer registered in loadData. The page
 * field links the two: page 1 replaces the shared users list, later pages append to it, and an
 * empty first page swaps the list for the no-data view. The observer touches adapter, listview and
 * lNoData, so initView must have bound them before any result arrives.
 */
package com.fenlatro.newlivevideo.seach;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.core.base.widget.toast.ToastUtils;
import app.core.base.mvvm.ui.BaseFragment;
import app.live.viewmodel.LiveRoomViewModel;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ui.adapter.SearchAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlatro.video.app.mainui.UserActivity;
import com.fenlatro.video.app.mainui.bean.SearchBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SeachLiveVideoUserFragment extends BaseFragment<LiveRoomViewModel> {

    @BindView(ViewIds.listview)
    public ListView listview;
    @BindView(ViewIds.srl)
    public SmartRefreshLayout srl;

    /**
     * 1-based page index; reload resets it to 1, load-more increments it, and the observer reads
     * it to choose between replacing and appending.
     */
    public int page = 1;
    public SearchAdapter adapter;
    /**
     * The adapter displays this same list instance, so it is changed in place and never
     * reassigned.
     */
    public List<SearchBean> users = new ArrayList<>();

    public String keyword;
    @BindView(ViewIds.lNoData)
    public LinearLayout lNoData;

    public static SeachLiveVideoUserFragment newInstance(String text) {
        Bundle b = new Bundle();
        b.putString("keyword", text);
        SeachLiveVideoUserFragment instance = new SeachLiveVideoUserFragment();
        instance.setArguments(b);
        return instance;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads back the text that newInstance stored under "keyword".
        keyword = getArguments().getString("keyword");
        return LayoutRes.fragment_seach_live_video_user;
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().observe(getViewModel().searchResultList, new Observer<List<SearchBean>>() {
            @Override
            public void onChanged(List<SearchBean> datas) {
                // Stops both the refresh and load-more indicators, whichever one started this
                // fetch, before the data is handled.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }

                if (datas != null) {
                    // A first page replaces everything: after pages 1 and 2 of 20 rows each, a
                    // refresh that returns 15 rows leaves 15 rows, not 55.
                    if (page == 1) {
                        users.clear();
                    }
                    if (datas.size() > 0) {
                        lNoData.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        users.addAll(datas);
                    } else {
                        // An empty later page keeps the existing rows and shows a toast; an empty
                        // first page has already cleared users, so the no-data view replaces the
                        // list.
                        if (page > 1) {
                            ToastUtils.show("没有更多数据了！");
                        } else {
                            lNoData.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        reload();
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        ButterKnife.bind(this, v);
        adapter = new SearchAdapter(context, this.users);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent ii = new Intent(context, UserActivity.class);
                ii.putExtra("user_id", users.get(position).getUid());
                startActivity(ii);
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so the observer sees page > 1 and appends instead
                // of replacing.
                page++;
                fetchUsers();
            }
        });
    }

    /**
     * Resets to page 1 so results for the new keyword replace the old rows.
     */
    public void setKeyword(String k) {
        this.keyword = k;
        reload();
    }

    public final void reload() {
        page = 1;
        fetchUsers();
    }

    /**
     * Nothing is returned here; results arrive through the searchResultList observer.
     */
    public final void fetchUsers() {
        viewModel.searchItems(keyword, page);
    }

}
