/*
 * Shows a paged list of GMBean.DataBean records in a pull-to-refresh ListView, fetched through
 * UserVideoViewModel.loadFollowLive. newInstance writes the type into the arguments and initView
 * reads it back. initData then observes followLiveData, wires refresh and load-more to
 * requestData, builds the GiftAdapter over the shared dataList and makes the first request. Each
 * non-null result ends both animations with code 0, replaces or extends dataList and advances
 * pageNo. A null result ends them with code 1. updateListVisibility swaps the list for the no-data
 * view when dataList is empty.
 */
package app.video.showlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenlatro.app.my.view.NoDataView;
import com.fenlatro.app.ui.view.PullToRefreshLayout;
import com.fenlatro.video.app.mainui.bean.GMBean;

import androidx.lifecycle.Observer;
import app.core.base.mvvm.ui.BaseFragment;
import app.live.viewmodel2.UserVideoViewModel;
import app.ui.adapter.GiftAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GmListFragment extends BaseFragment<UserVideoViewModel> {

    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public NoDataView noDataView;

    /**
     * Backs gmAdapter directly; the observer mutates this same instance and then notifies the
     * adapter, so it must be changed in place, never reassigned.
     */
    public List<GMBean.DataBean> dataList = new ArrayList<>();

    public GiftAdapter gmAdapter;


    /**
     * 第几页
     */
    public int pageNo = 1;

    /**
     * Selects the request variant: 1 asks for "received" records, any other value for "gived"; it
     * is also handed to GiftAdapter.
     */
    public int type;

    public static GmListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);

        GmListFragment bgmFragment = new GmListFragment();
        bgmFragment.setArguments(bundle);

        return bgmFragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_gmlist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        super.initView(view);


        refreshLayout = view.findViewById(ViewIds.refresh_view);
        listView = view.findViewById(ViewIds.list_view);
        noDataView = view.findViewById(ViewIds.no);

        // Read back from the bundle that newInstance fills, before initData builds the adapter and
        // sends the first request that depend on it.
        type = getArguments().getInt("TYPE");


    }

    @Override
    public void initData() {
        super.initData();

        ((UserVideoViewModel) getViewModel()).observe(((UserVideoViewModel) getViewModel()).followLiveData, new Observer<GMBean>() {
            @Override
            public void onChanged(GMBean gmBean) {

                if (gmBean != null) {

                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadMore(0);
                    // Page 1 means a fresh load, either the first one or a pull-to-refresh, so the
                    // old rows are dropped before this page is appended.
                    if (1 == pageNo) {
                        dataList.clear();
                    }

                    dataList.addAll(gmBean.getData());
                    gmAdapter.notifyDataSetChanged();

                    // pageNo now names the next page to fetch: after page 1 arrives it becomes 2,
                    // so the next load-more requests page 2.
                    pageNo++;

                    if (dataList.size() == 0) {
                        updateListVisibility(false);
                    } else {
                        updateListVisibility(true);
                    }

                } else {//请求失败
                    // A failed request leaves dataList and pageNo unchanged, so the next load-more
                    // asks for the same page again.
                    refreshLayout.finishRefresh(1);
                    refreshLayout.finishLoadMore(1);
                }

            }
        });

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 1 before requesting makes the observer clear the list when the
                // reply arrives.
                pageNo = 1;
                requestData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

                requestData();
            }
        });

        gmAdapter = new GiftAdapter(getHostActivity(), dataList, type);

        listView.setAdapter(gmAdapter);


        requestData();
    }


    @Override
    public void initEvents() {
        super.initEvents();
    }

    /**
     * Sends pageNo as a string; only the observer advances it, and only on a non-null result.
     */
    public final void requestData() {

        if (type == 1) {
            ((UserVideoViewModel) getViewModel()).loadFollowLive(pageNo + "", "received");
        } else {
            ((UserVideoViewModel) getViewModel()).loadFollowLive(pageNo + "", "gived");
        }
    }

    public final void updateListVisibility(boolean isVisible) {
        if (isVisible) {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

        } else {
            refreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }
}
