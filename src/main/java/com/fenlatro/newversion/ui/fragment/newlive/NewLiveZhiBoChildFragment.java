/*
 * Shows a two-column grid of live rooms loaded page by page through LiveRoomViewModel, with
 * pull-to-refresh and load-more on the SmartRefreshLayout. Each resume calls refresh, which resets
 * the page to 1, clears the shared liveRooms list and asks the view model for rooms. The
 * liveRoomList observer appends each delivered batch to that same list the adapter displays, then
 * closes the refresh or load-more gesture, which it tells apart by the refreshing flag. Tapping a
 * room first asks for camera, audio and storage permissions, then either offers to resume the
 * user's own broadcast or opens the room list at the tapped position.
 */
package com.fenlatro.newversion.ui.fragment.newlive;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.ui.activity.livelist.LiveListActivity;
import com.fenlatro.lives.ui.activity.txlive.camerapush.CameraPusherActivity;
import com.fenlatro.newlivevideo.seach.SeachLiveVideoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.base.common.permission.PermissionCallback;
import app.core.base.common.statusbar.StatusBarUtil;
import app.core.base.mvvm.ui.BaseFragment;
import app.core.base.widget.toast.ToastUtils;
import app.live.adapter2.LiveRoomAdapter;
import shared.modules.live.R;
import shared.modules.live.R2;
import app.mall.spec.popup.ConfirmDialog;
import app.ads.DensityUtil;
import app.ui.util.adapter.AdapterHelper;
import app.video.showlist.util.GridSpacingDecoration;
import app.live.viewmodel.LiveRoomViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewLiveZhiBoChildFragment extends BaseFragment<LiveRoomViewModel> implements LiveRoomAdapter.OnLiveRoomClickListener {
    @BindView(R2.id.rvList)
    RecyclerView rvList;
    /**
     * Backing list handed to the adapter; the observer appends to it and refresh clears it in
     * place, so the adapter shows both kinds of change after notifyDataSetChanged.
     */
    private ArrayList<LiveRoomBean> liveRooms = new ArrayList<>();
    @BindView(R2.id.lNoData)
    LinearLayout lNoData;

    AdapterHelper adapter;
    /**
     * One-based page number sent with each request; loadMore raises it and the observer lowers it
     * again when a load-more page comes back empty.
     */
    private int page = 1;
    /**
     * True while the pending request comes from refresh, false when it comes from loadMore; the
     * observer uses it to pick which gesture to finish.
     */
    private boolean refreshing = true;

    /**
     * Keyword sent with every page request; this class never assigns it another value.
     */
    private String keyword = "";
    private ConfirmDialog tipDialog;
    /**
     * SmartRefreshLayout 刷新加载控制布局
     */
    @BindView(R2.id.srl)
    SmartRefreshLayout srl;
    @BindView(R2.id.top_rel)
    View top_rel;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_new_zhibo_child;
    }

    @Override
    public void initData() {
        String type = null;
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // 初始化列表参数
        initRecyclerView();
        // 加载动画
        showLoading(getString(R.string.loading));
        // The refresh layout drives paging: pull-down calls refresh and pull-up calls loadMore,
        // and both end in loadRooms.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }

    /**
     * Sets up a two-column vertical grid with 5 dp spacing and registers LiveRoomAdapter for
     * LiveRoomBean items, with this fragment as the click listener; the adapter is given liveRooms
     * itself, not a copy of its items.
     */
    public void initRecyclerView() {
        liveRooms = new ArrayList<>();
        rvList.setLayoutManager(new GridLayoutManager(getHostActivity(), 2, GridLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dp2px(getHostActivity(), 5.0F), true));
        rvList.setHasFixedSize(true);
        adapter = new AdapterHelper();
        adapter.register(LiveRoomBean.class, new LiveRoomAdapter(this));
        rvList.setAdapter(adapter);
        adapter.setItems(liveRooms);
    }


    /**
     * Requests the next page, for example moving from page 2 to 3; the observer appends the
     * results after the rooms already shown.
     */
    private void loadMore() {
        refreshing = false;
        page++;
        loadRooms();
    }

    /**
     * Resets to page 1 and empties the list before the request, so the observer's append starts
     * from nothing; the immediate notify clears the grid while the request is pending.
     */
    private void refresh() {
        refreshing = true;
        page = 1;
        liveRooms.clear();
        adapter.notifyDataSetChanged();
        loadRooms();
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Pads the top bar by the status bar height so its content sits below the status bar, on
        // every API level except 22.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            top_rel.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).liveRoomList, new Observer<List<LiveRoomBean>>() {
            @Override
            public void onChanged(List<LiveRoomBean> liveRoomBeans) {
                // Each delivered batch is appended to liveRooms; a null batch changes nothing and
                // leaves the gesture open.
                if (liveRoomBeans != null) {
                    lNoData.setVisibility(View.GONE);
                    if (liveRooms == null) {
                        liveRooms = new ArrayList<>();
                    }
                    liveRooms.addAll(liveRoomBeans);
                    // A refresh only closes the header; for load-more, an empty batch sets the
                    // footer to no-more-data, shows a toast and steps page back, so an empty page
                    // 4 leaves page at 3.
                    if (refreshing) {
                        if (srl != null) {
                            srl.finishRefresh();
                        }
                    } else {
                        if (liveRoomBeans.size() == 0) {
                            if (srl != null) {
                                srl.finishLoadMoreWithNoMoreData();
                            }
                            ToastUtils.show("暂无更多数据");
                            page--;
                        }
                        if (srl != null) {
                            srl.finishLoadMore();
                        }
                    }
                    // The empty view shows only when the list is still empty after appending, such
                    // as a refresh that returned no rooms.
                    if (liveRooms.size() == 0) {
                        lNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // Dialog asking whether to go back to the user's own live room; Yes opens the camera
        // pusher, No only closes the dialog.
        tipDialog = new ConfirmDialog(context, getString(R.string.live_tip_back_to_room));
        tipDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void Yes() {
                tipDialog.dismiss();
                startCameraPusher();
            }

            @Override
            public void No() {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Search opens the live video search screen; back opens the main screen and finishes the host
     * activity.
     */
    @OnClick({R2.id.ivSearch, R2.id.back_img})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (view.getId() == R.id.ivSearch) {
            Intent intent = new Intent(getHostActivity(), SeachLiveVideoActivity.class);
            startActivity(intent);
        } else if (id == R.id.back_img) {
            startActivity(ActivityRouter.getMainActivityIntent(getHostActivity()));
            getHostActivity().finish();
        }
    }

    /**
     * Permissions requested before entering any room, whether to watch it or to resume a
     * broadcast.
     */
    private String[] permissions = {
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public void onLiveRoomClick(final LiveRoomBean liveRoom, final int position) {

        checkPermissions(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                Account user = getLoginAccount();
                // The user's own room that is still broadcasting (flag 1) goes to the resume
                // dialog instead of the viewer list.
                if (user != null && liveRoom.getRoom_owner_id().equals(user.innerAccount) && liveRoom.getBroadcasting() == 1) {   //自己且直播中
                    tipDialog.show();

                } else {
                    // Passes the tapped position, the current page, the whole loaded list and the
                    // room id as a string to LiveListActivity.
                    Intent intent = new Intent(getHostActivity(), LiveListActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("page", page);
                    intent.putExtra("livelist", liveRooms);
                    intent.putExtra("roomId", "" + liveRoom.getRoom_id());
                    startActivity(intent);
                }

            }

            // A refusal does nothing and the room is not opened.
            @Override
            public void onDenied(List<String> list) {

            }

        });
    }

    private void startCameraPusher() {
        Intent intent = new Intent(context, CameraPusherActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from a room or the search screen shows
        // a fresh list.
        refresh();
    }

    /**
     * Sends the current page and keyword to the view model; the results arrive later through the
     * liveRoomList observer registered in initView.
     */
    public void loadRooms() {
        ((LiveRoomViewModel) getViewModel()).loadLiveRooms(page, keyword);
    }
}
