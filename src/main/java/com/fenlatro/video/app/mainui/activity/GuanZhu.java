/*
 * Shows the list with relation "2" from SearchConstants.FOLLOW_LIST as a pull-to-refresh,
 * load-more list with a search header. Each row can be unfollowed or followed, messaged, or opened
 * as a profile. initViews finds the views and adds the header; initData wires the listeners,
 * creates the presenter and loads page 1. Responses arrive in onResult by tag: 1 for list pages, 2
 * for follow actions. The fields page and position link each request to its response, and a
 * successful follow action removes its row from the list.
 */
package com.fenlatro.video.app.mainui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.im.event.Chat;
import com.fenlatro.app.mall.BaseActivity;
import com.fenlatro.app.my.beans.MyFansBean;
import com.fenlatro.app.my.view.NoDataView;
import com.fenlatro.video.app.mainui.UserActivity;
import com.fenlatro.video.app.mainui.bean.VideoNunEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import app.ads.AppConfig;
import app.common.event.BusEvent;
import app.lib.core.remote.api.search.SearchCallback;
import app.lib.core.remote.api.search.SearchConstants;
import app.lib.core.remote.api.search.SearchPresenter;
import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.widget.toast.ToastUtils;
import app.mall.spec.popup.ConfirmDialog;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.ui.adapter.FansAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表
 */
public class GuanZhu extends BaseActivity implements SearchCallback{

    public ImageView backImage;
    public RelativeLayout titleBar;
    public SmartRefreshLayout refreshLayout;
    public ListView listView;

    /**
     * Backing list shared with the adapter, so changes followed by notifyDataSetChanged show on
     * screen; indexes are adapter positions, not counting the header.
     */
    public List<MyFansBean> fans = new ArrayList<>();
    public SearchPresenter presenter;
    public FansAdapter adapter;
    /**
     * Next page to request: starts at 1, reset to 1 by pull-to-refresh, incremented after each
     * non-null list response.
     */
    public int page = 1;
    public NoDataView noDataView;
    /**
     * Adapter index of the row whose follow button was tapped last; onResult removes that row on
     * success. -1 until a follow button is tapped.
     */
    public int position = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(LayoutRes.activity_guanzhu);
    }

    @Override
    public void initViews() {
        super.initViews();

        // The translucent status bar lets content draw under it, which is why initData pushes the
        // title bar down by the status bar height.
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setStatusBarDarkFont(this, false);

        backImage = findViewById(ViewIds.backImag);
        titleBar = findViewById(ViewIds.rl_title);
        refreshLayout = findViewById(ViewIds.refreshLayout);
        listView = findViewById(ViewIds.listview);

        // The header becomes list position 0, so ListView click positions are one higher than
        // indexes into fans.
        View headView = LayoutInflater.from(this).inflate(LayoutRes.activity_search_head, null);
        LinearLayout linearLayout = headView.findViewById(ViewIds.lin_search);
        linearLayout.setOnClickListener(v -> {
            startActivity(new Intent(GuanZhu.this, DYSearch.class));
        });
        listView.addHeaderView(headView);
        noDataView = findViewById(ViewIds.no);
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayout.LayoutParams rlps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int result = StatusBarUtil.getStatusBarHeight(this);
        rlps.setMargins(0, result, 0, 0);
        // Top margin equals the status bar height so the title bar sits below the status bar.
        titleBar.setLayoutParams(rlps);

        backImage.setOnClickListener(v -> GuanZhu.this.finish());

        // Load more requests the already incremented page; refresh resets page to 1 first, which
        // makes onResult drop the old rows before adding the new ones.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadData();
            }
        });
        adapter = new FansAdapter(this, fans, "1");
        listView.setAdapter(adapter);
        adapter.setListener(new FansAdapter.FansActionListener() {
            @Override
            public void onFollowClick(int position) {
                // Stored before the dialog opens because the follow response in onResult has only
                // this field to find its row.
                GuanZhu.this.position = position;
                followUser(position);
            }

            @Override
            public void onMessageClick(int position) {
                MyFansBean info = fans.get(position);
                if (info != null) {
                    // A null uid or nickname becomes an empty string; with an empty uid no
                    // conversation is opened and a toast is shown instead.
                    String userId = info.getUid() == null ? "" : info.getUid();
                    String username = info.getNickname() == null ? "" : info.getNickname();
                    if (!TextUtils.isEmpty(userId)) {
                        Chat chatMsgEntity = new Chat(true, 0, userId, username);
                        ActivityRouter.startPContentActivity(GuanZhu.this, "com.fenlatro.app.im.ui.fragment.conversion.ConversionFragment", chatMsgEntity);
                    } else {
                        ToastUtils.show("用户信息不完整");
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fixed 1 matches exactly one header view, the search header added in
                // initViews.
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent(GuanZhu.this, UserActivity.class);
                // 列表带有一个头部，位置需减一
                intent.putExtra("user_id", fans.get(position - 1).getUid());
                startActivity(intent);
                // This screen closes once the profile opens, so going back does not return to the
                // list.
                finish();
            }
        });
        // Registering this activity as callback routes every response to onResult; the first load
        // runs only after the adapter and listeners are in place.
        presenter = new SearchPresenter(this);
        presenter.setCallback(this);
        loadData();
    }

    public final void loadData() {
        // Tag 1 marks the response as a list page in onResult; the page number is sent as a
        // string, e.g. page 3 gives "3".
        presenter.request(SearchConstants.FOLLOW_LIST, presenter.buildParams(
                new String[]{"relation","page"}, new String[]{"2", page + ""}), true, 1);
    }

    public void followUser(int position) {
        String relation = fans.get(position).getRelation();
        String state = "1";
        String nameText;
        // Relation "1" or "2" leads to an unfollow confirmation and sends state "0"; any other
        // value, including null, asks to follow and sends "1".
        if ("1".equals(relation) || "2".equals(fans.get(position).getRelation())) {
            nameText = getString(StringRes.sure_closefocus);
            state = "0";
        } else {
            nameText = getString(StringRes.sure_focus);
        }
        ConfirmDialog dialog = new ConfirmDialog(this, nameText);
        // Copied into an effectively final local so the anonymous listener can capture it.
        String finalState = state;
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Yes() {
                dialog.dismiss();
                // The row's username gets a follow flag in AppConfig before the request is sent: 0
                // for unfollow, 1 for follow.
                if("0".equals(finalState)){
                    AppConfig.setLiveFocus(fans.get(position).getUsername(), 0);
                }else {
                    AppConfig.setLiveFocus(fans.get(position).getUsername(), 1);
                }
                // Tag 2 makes onResult handle the response as a follow action.
                presenter.request(SearchConstants.FOLLOW_ACTION, presenter.buildParams(
                        new String[]{"id","type"}, new String[]{fans.get(position).getUid(), finalState}),
                        true, 2);
            }

            @Override
            public void No() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showContent(boolean isShow) {
        // Exactly one of the list and the empty-state view is visible after this call.
        if (isShow) {
            refreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(int what, String result) {
        switch (what) {
            case 1:
                // Both indicators stop first, so a null result does not leave them running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (result != null) {
                    List<MyFansBean> newList = presenter.getGson().fromJson(result, new TypeToken<List<MyFansBean>>() {
                    }.getType());
                    // Page 1 means a first load or a refresh, so old rows are dropped; later pages
                    // are appended.
                    if (1 == page) {
                        fans.clear();
                    }
                    fans.addAll(newList);
                    adapter.notifyDataSetChanged();
                    // Incremented only when a result arrived, so a null response retries the same
                    // page on the next load more.
                    page++;
                    if (fans.size() == 0) {
                        showContent(false);
                    }
                }
                break;
            case 2:
                // Only the literal result "true" counts as success; anything else keeps the row.
                if("true".equals(result)){
                    // Events are posted before the removal because the BusEvent reads the username
                    // at position; it carries code 100, that username and the fixed value 4.
                    EventBus.getDefault().post(new VideoNunEvent(4, ""));
                    EventBus.getDefault().post(new BusEvent(100, fans.get(position).getUsername() + "", 4));
                    EventBus.getDefault().post(new BusEvent(16));
                    // Every successful follow action removes the row, whether it followed or
                    // unfollowed.
                    fans.remove(position);
                    adapter.notifyDataSetChanged();
                    // The empty view appears once the last row has been removed.
                    if (fans.size() == 0) {
                        showContent(false);
                    }
                }
                break;
        }
    }
}
