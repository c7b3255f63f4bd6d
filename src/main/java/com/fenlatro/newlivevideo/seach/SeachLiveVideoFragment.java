/*
 * Shows a two-column staggered grid of videos matching a search, either by keyword or by city
 * depending on the type argument, with two drop-down popups that pick a sort order and a time
 * range. Every change of query, sort or time calls refresh, which resets page to 1 and asks the
 * view model for results. The observer registered in initData receives each page, clears videoList
 * for page 1 and appends to it otherwise, then redraws the adapter. Pull-to-refresh restarts from
 * page 1, and load-more increments page before requesting. Tapping a video hands the loaded list,
 * page, query and sort values to the player screen.
 */
package com.fenlatro.newlivevideo.seach;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.video.app.mainui.activity.MyLikePlayerActivity;
import com.fenlatro.video.app.mainui.bean.VideoShowList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.base.widget.toast.ToastUtils;
import app.core.base.mvvm.ui.BaseFragment;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ads.DensityUtil;
import app.ui.util.adapter.AdapterHelper;
import app.video.showlist.util.GridSpacingDecoration;
import app.modules.video.bean.LiveMenuItem;
import app.live.search.LiveSearchMenuPopup;
import app.live.adapter2.VideoAdapter;
import app.live.viewmodel2.UserVideoViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SeachLiveVideoFragment extends BaseFragment<UserVideoViewModel> {

    @BindView(9393) public TextView zongheTxt;
    @BindView(9391) public ImageView zongheImg;
    @BindView(9392) public LinearLayout zongheLin;
    @BindView(8758) public TextView timeTxt;
    @BindView(8747) public ImageView timeImg;
    @BindView(8748) public LinearLayout timeLin;
    @BindView(8430) public RecyclerView rvList;
    @BindView(8629) public SmartRefreshLayout srl;
    @BindView(7372) public LinearLayout lNoData;
    @BindView(8546) public LinearLayout shanxuan_lin;

    /**
     * 1-based number of the latest requested page; refresh sets it to 1 and load-more raises it,
     * and the observer reads it to decide between replacing and appending.
     */
    public int page = 1;
    public String keyword;
    public String city;
    /**
     * 0 means the query text is a keyword; any other value treats it as a city, so this class
     * fills only one of keyword and city and the other stays null.
     */
    public int type;
    /**
     * Every loaded page accumulates here; it is handed to the adapter and passed whole to the
     * player screen.
     */
    public ArrayList<VideoShowList> videoList = new ArrayList<>();
    public AdapterHelper adapter;
    public LiveSearchMenuPopup zongheWindow;
    public List<LiveMenuItem> zongheOptions = new ArrayList<>();
    public LiveSearchMenuPopup timeWindow;
    public List<LiveMenuItem> timeOptions = new ArrayList<>();
    /**
     * These defaults are restored by search, and the popup listeners overwrite them with the
     * selected item's value.
     */
    public String sortType = "mul";
    public String sortTime = "desc";

    public static SeachLiveVideoFragment newInstance(int type, String keyword) {
        SeachLiveVideoFragment fragment = new SeachLiveVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same "keyword" argument carries the city when type is not 0.
        type = getArguments().getInt("type");
        if (type == 0) {
            keyword = getArguments().getString("keyword");
        } else {
            city = getArguments().getString("keyword");
        }
        return LayoutRes.fragmnet_seach_live_video;
    }

    @Override
    public void initData() {
        super.initData();
        getViewModel().observe(getViewModel().videoListData, new Observer<PageData<VideoShowList>>() {
            @Override
            public void onChanged(PageData<VideoShowList> info) {
                // The null checks skip view work if the views were unbound before the result
                // arrived.
                if (srl != null) {
                    srl.finishRefresh();
                    srl.finishLoadMore();
                }
                List<VideoShowList> list = info.getData();
                // A null list leaves videoList and page untouched, so the grid keeps whatever it
                // already showed.
                if (list != null && rvList != null) {
                    // Page 1 replaces the results; for example, after three pages, a refresh that
                    // returns 10 items leaves exactly those 10.
                    if (page <= 1) {
                        videoList.clear();
                    }
                    if (list.size() > 0) {
                        lNoData.setVisibility(View.GONE);
                        rvList.setVisibility(View.VISIBLE);
                        videoList.addAll(list);
                    } else {
                        // An empty later page keeps the earlier results and only shows a toast;
                        // page is not stepped back, so the next load-more asks for the page after
                        // it.
                        if (page > 1) {
                            ToastUtils.show("没有更多数据了！");
                        } else {
                            lNoData.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        refresh();
    }

    /**
     * Applies a new query to whichever field type selects, drops any chosen sort or time back to
     * the defaults and their header labels, then reloads from page 1.
     */
    public void search(String keyword) {
        if(type == 0){
            this.keyword = keyword;
        } else {
            city = keyword;
        }
        sortType = "mul";
        sortTime = "desc";
        resetFilterViews();
        refresh();
    }

    public final void loadData() {
        // The first two arguments are always empty strings here, and either keyword or city is
        // null, depending on which one type leaves unused.
        viewModel.searchVideos("", "", page, keyword, city, sortType, sortTime);
    }

    public final void refresh() {
        page = 1;
        loadData();
    }

    public void initRecyclerView(){
        // GAP_HANDLING_NONE stops the manager from moving items between columns by itself; the
        // scroll listener below triggers that only when the list is back near the top.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvList.setLayoutManager(layoutManager);
        // With no item animator, notifyDataSetChanged redraws the grid without change animations.
        rvList.setItemAnimator(null);
        final int spanCount = 2;
        rvList.addItemDecoration(new GridSpacingDecoration(spanCount, DensityUtil.dp2px(getActivity(), 5.0F), true));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Holds the first visible position of each of the two spans.
                int[] firstVisibleItemPositions = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When position 1 is the first visible item in either column after scrolling
                    // stops, span assignments are recomputed so the top of the grid can re-balance
                    // the gaps left by items of different heights.
                    if (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        rvList.setHasFixedSize(true);
        adapter = new AdapterHelper();
        adapter.register(VideoShowList.class, new VideoAdapter(new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(VideoShowList video, int position) {
                // The player receives the whole loaded list and the current page, plus the same
                // query and sort values loadData would send; city is sent instead of keyword when
                // type is not 0.
                Intent intent = new Intent(getActivity(), MyLikePlayerActivity.class);
                intent.putParcelableArrayListExtra("list",videoList);
                intent.putExtra("page",page);
                if(type != 0){
                    intent.putExtra("city",city);
                } else {
                    intent.putExtra("keyword",keyword);
                }
                intent.putExtra("sortType",sortType);
                intent.putExtra("sortTime",sortTime);
                intent.putExtra("position",position);
                startActivity(intent);
            }
        }));
        rvList.setAdapter(adapter);
        adapter.setItems(videoList);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
        // The popup fields are read only when the header is tapped, after the code below has
        // created them; opening turns the label white with an up arrow, and the dismiss listener
        // restores grey and the down arrow.
        zongheLin.setOnClickListener(v -> {
            if (zongheWindow.isShowing()) {
                zongheWindow.dismiss();
            } else {
                // The sort popup anchors on the whole filter bar, while the time popup anchors on
                // its own header.
                zongheWindow.toggle(shanxuan_lin);
                zongheTxt.setTextColor(getResources().getColor(ColorResources.white));
                zongheImg.setImageResource(DrawableRes.live_video_up);
            }
        });

        // The first item's third value "mul" matches the default sortType, and its title is the
        // one resetFilterViews restores.
        zongheOptions.add(new LiveMenuItem(1, "综合排序","mul"));
        zongheOptions.add(new LiveMenuItem(0, "最新发布","new"));
        zongheOptions.add(new LiveMenuItem(0, "最多点赞","up"));
        zongheWindow = new LiveSearchMenuPopup(context);
        zongheWindow.updateMenuItems(zongheOptions);
        zongheWindow.setItemListener(new LiveSearchMenuPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String itemType) {
                // position indexes the same options list given to the popup, so its title becomes
                // the header label, and the new sort then reloads from page 1.
                sortType = itemType;
                zongheTxt.setText(zongheOptions.get(position).getTitle());
                refresh();
            }
        });

        zongheWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zongheTxt.setTextColor(0xff8b8f99);
                zongheImg.setImageResource(DrawableRes.live_video_down);
            }
        });

        // The first time option's title is the one resetFilterViews restores.
        timeOptions.add(new LiveMenuItem(1, "不限",""));
        timeOptions.add(new LiveMenuItem(0, "一天内","day"));
        timeOptions.add(new LiveMenuItem(0, "一周内","week"));
        timeOptions.add(new LiveMenuItem(0, "一月内","month"));
        timeWindow = new LiveSearchMenuPopup(context);
        timeWindow.updateMenuItems(timeOptions);
        timeWindow.setItemListener(new LiveSearchMenuPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String itemType) {
                sortTime = itemType;
                timeTxt.setText(timeOptions.get(position).getTitle());
                refresh();
            }
        });

        timeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                timeTxt.setTextColor(0xff8b8f99);
                timeImg.setImageResource(DrawableRes.live_video_down);
            }
        });

        timeLin.setOnClickListener(v -> {
            if (timeWindow.isShowing()) {
                timeWindow.dismiss();
            } else {
                timeWindow.toggle(timeLin);
                timeTxt.setTextColor(getResources().getColor(ColorResources.white));
                timeImg.setImageResource(DrawableRes.live_video_up);
            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances page before the request, so the observer appends instead of
                // replacing.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Puts both headers back to idle grey with down arrows and restores the sort and time labels. Called
     * when a new search resets the sort values.
     */
    public final void resetFilterViews() {
        zongheTxt.setText("综合排序");
        zongheTxt.setTextColor(0xff8b8f99);
        zongheImg.setImageResource(DrawableRes.live_video_down);
        timeImg.setImageResource(DrawableRes.live_video_down);
        timeTxt.setText("不限");
        timeTxt.setTextColor(0xff8b8f99);
    }
}
