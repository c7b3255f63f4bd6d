/*
 * Shows a paged list of the products already added to the live room, lets the user tick items, and
 * returns the ticked ones to the caller. initData relies on the views that initView finds, then
 * builds the adapter, registers one observer on the room LiveData, wires the listeners and loads
 * page 1. Each page is appended to goodsList, and the refreshing flag decides whether the refresh
 * or the load-more indicator is stopped. selectedPositions is a TreeSet of list indexes shared
 * with SelectGoodsAdapter, which reports the count back through onSelectionChanged. The OK button
 * returns the product ids as a comma-joined string, together with the chosen beans.
 */
package com.fenlatro.lives.ui.activity;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.ui.view.TitleBarView;
import com.fenlatro.lives.model.LiveGoodsbean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.base.widget.toast.ToastUtils;
import app.core.base.common.statusbar.StatusBarUtil;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.live.adapter.SelectGoodsAdapter;
import app.live.room2.LiveRoomViewModel;
import app.live.room.api.LiveRoomResult;
import app.ui.util.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class LiveSelectGoodsActivity extends BaseActivity<LiveRoomViewModel> implements SelectGoodsAdapter.OnGoodsCheckedListener {
    public TitleBarView titleBar;
    public TextView selectNumText;
    public TextView okButton;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public AdapterHelper goodsAdapter;
    public List<LiveGoodsbean> goodsList;
    /**
     * A TreeSet holds each position at most once and iterates in ascending order, so the returned
     * ids and goods follow the list order rather than the tap order.
     */
    public TreeSet<Integer> selectedPositions;

    public ArrayList<LiveGoodsbean> selectedGoods;

    public int pageNum = 1;
    /**
     * True for the initial load and for pull-to-refresh, false for load-more. The observer reads
     * it to decide which indicator to stop.
     */
    public boolean refreshing = true;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return LayoutRes.activity_live_select_goods;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.WHITE);
        goodsList = new ArrayList<>();
        selectedGoods = new ArrayList<>();
        selectedPositions = new TreeSet<>();
        goodsAdapter = new AdapterHelper();
        // The adapter receives this same set instance, so the selections it records are exactly
        // what the OK button reads.
        goodsAdapter.register(LiveGoodsbean.class, new SelectGoodsAdapter(selectedPositions, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setItems(goodsList);
        getViewModel().getRoomLiveData().observe(this, new Observer<LiveRoomResult>() {
            @Override
            public void onChanged(LiveRoomResult result) {
                // A code of 1 is treated as success. Any other code shows the message and stops
                // whichever indicator the last request started.
                if (result.code == 1){
                    // Successful results with any other key are ignored and stop no indicator.
                    if (result.key.equals("getHasAddProductsList")){
                        // The cast is unchecked, so data of a different element type would only
                        // fail later, when items are read.
                        List<LiveGoodsbean> resultList = (List<LiveGoodsbean>)result.data;
                        goodsList.addAll(resultList);
                        if (refreshing){
                            refreshLayout.finishRefresh();
                        }else {
                            // An empty load-more page marks the end of the list and rolls pageNum
                            // back. For example, if page 3 comes back empty, pageNum returns to 2,
                            // so the next load-more asks for page 3 again.
                            if (resultList.size() == 0){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                ToastUtils.show(getString(StringRes.lives_string_33));
                                pageNum--;
                            }
                            refreshLayout.finishLoadMore();
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtils.show(result.message);
                    if (refreshing){
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                }

            }
        });
        bindListeners();
        reloadGoods();
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        // The count is concatenated onto "" to make a String, because passing an int to setText
        // would be read as a string resource id.
        selectNumText.setText("" + selectedCount);
    }

    @Override
    public void initView(View view) {
        initTitleBar();
        selectNumText = (TextView) findViewById(ViewIds.tvSelectNum);
        okButton = (TextView) findViewById(ViewIds.tvOk);
        recyclerView = (RecyclerView) findViewById(ViewIds.rvList);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds.srf);
    }

    public final void initTitleBar() {
        titleBar = findViewById(ViewIds.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    public final void loadNextPage() {
        // The pre-increment advances the page before the request, so from page 1 this asks for
        // page 2. The second argument is the same 0 that reloadGoods sends.
        viewModel.fetchProductsInRoom(++pageNum, 0);
    }

    public final void bindListeners() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared on every press, so pressing OK repeatedly does not collect
                // duplicates.
                selectedGoods.clear();
                String ids = "";
                for (int i : selectedPositions) {
                    // Each id is followed by a comma, so ids 5 and 9 produce "5,9," including the
                    // trailing comma.
                    ids = ids + goodsList.get(i).getProduct_id() + ",";
                    selectedGoods.add(goodsList.get(i));
                }
                // An empty string here means no position was selected, so a toast is shown and the
                // screen stays open.
                if (!"".equals(ids)){
                    Intent intent = new Intent();
                    intent.putExtra("ids", ids);
                    intent.putParcelableArrayListExtra("goodList",selectedGoods);
                    // The caller must check for result code 12346 to read the "ids" and "goodList"
                    // extras.
                    setResult(12346, intent);
                    finish();
                }else {
                    ToastUtils.show(getString(StringRes.lives_string_34));
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag is set before the delayed request, so the observer stops the load-more
                // indicator. The request runs 500 ms later on the looper of the thread that
                // created the Handler.
                refreshing = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 500);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadGoods();
                    }
                }, 500);

            }
        });
    }

    public final void reloadGoods() {
        // Positions are indexes into goodsList, so they are cleared together with the list, and
        // the on-screen count is reset to 0. The adapter is only notified when the new page
        // arrives.
        goodsList.clear();
        selectedPositions.clear();
        onSelectionChanged(0);
        pageNum = 1;
        viewModel.fetchProductsInRoom(pageNum, 0);
    }
}
