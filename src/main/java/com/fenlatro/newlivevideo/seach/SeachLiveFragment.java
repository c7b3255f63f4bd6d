/*
 * Shows a two-column grid of live rooms that match a search keyword, loaded page by page through a
 * pull-to-refresh layout, and sends a tapped room to the player, the camera pusher or an outside
 * app. The keyword comes from the fragment arguments. initView wires the sort popup, the time
 * toggle and the refresh listeners, and initData subscribes to the view model's liveRoomList
 * before asking for page 1. Every request goes through loadData with the shared page counter. The
 * observer reads that same counter to decide whether to replace or extend roomList.
 */
package com.fenlatro.newlivevideo.seach;

import androidx.lifecycle.Observer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.ui.activity.txlive.camerapush.CameraPusherActivity;
import com.fenlatro.lives.ui.activity.txlive.liveplayer.LivePlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.core.base.common.permission.PermissionCallback;
import app.core.base.mvvm.ui.BaseFragment;
import app.core.base.widget.toast.ToastUtils;
import app.ui.ids.ColorResources;
import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.mall.spec.popup.ConfirmDialog;
import app.ads.DensityUtil;
import app.ui.util.adapter.AdapterHelper;
import app.video.showlist.util.GridSpacingDecoration;
import app.modules.video.bean.LiveMenuItem;
import app.live.search.LiveSearchMenuPopup;
import app.live.viewmodel.LiveRoomViewModel;
import app.live.adapter2.LiveRoomAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SeachLiveFragment extends BaseFragment<LiveRoomViewModel> implements LiveRoomAdapter.OnLiveRoomClickListener {

    @BindView(ViewIds.zonghe_txt) public TextView zongheTxt;
    @BindView(ViewIds.zonghe_img) public ImageView zongheImg;
    @BindView(ViewIds.zonghe_lin) public LinearLayout zongheLin;
    @BindView(ViewIds.time_txt) public TextView timeTxt;
    @BindView(ViewIds.time_img) public ImageView timeImg;
    @BindView(ViewIds.time_lin) public LinearLayout timeLin;
    @BindView(ViewIds.rvList) public RecyclerView rvList;
    @BindView(ViewIds.srl) public SmartRefreshLayout srl;
    @BindView(ViewIds.lNoData) public LinearLayout lNoData;
    @BindView(ViewIds.shanxuan_lin) public LinearLayout shanxuan_lin;

    /**
     * Page counter shared by loadData, the load-more listener and the observer; it starts at 1 and
     * only resetAndLoad sets it back to 1.
     */
    public int page = 1;
    public AdapterHelper adapter;
    /**
     * List given to the adapter in initRecyclerView; the observer clears or appends to it and then
     * calls notifyDataSetChanged.
     */
    public ArrayList<LiveRoomBean> roomList = new ArrayList<>();

    public LiveSearchMenuPopup filterPopup;
    public List<LiveMenuItem> filterItems = new ArrayList<>(); //筛选菜单
    public String keyword;
    /**
     * sortOrder holds "desc", "asc" or "" after a popup pick; the time toggle treats any value
     * other than "desc" as ascending and flips it back to "desc".
     */
    public String sortName, sortOrder = "desc";
    /**
     * Requested on every room tap, before any routing decision.
     */
    public String[] permissions = new String[]{
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The keyword is stored under the "keyword" key and read back in getLayoutId; a fragment
     * created without these arguments makes getArguments return null there.
     */
    public static SeachLiveFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", title);
        SeachLiveFragment fragment = new SeachLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here so the keyword is already set when initData issues the first load.
        keyword = getArguments().getString("keyword");
        return LayoutRes.fragmnet_seach_live;
    }

    @Override
    public void initData() {
        super.initData();
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).liveRoomList, new Observer<List<LiveRoomBean>>() {
            @Override
            public void onChanged(List<LiveRoomBean> result) {
                // A null result is ignored, so this callback then finishes neither the refresh nor
                // the load-more indicator.
                if (result != null) {
                    lNoData.setVisibility(View.GONE);
                    // Page 1 replaces the list, and every later page appends to it.
                    if (page == 1) {
                        roomList.clear();
                    }
                    roomList.addAll(result);
                    if (page == 1) {
                        if (srl != null) srl.finishRefresh();
                    } else {
                        // Empty later page: if page 3 returns nothing, the footer is marked as
                        // having no more data and page drops back to 2, which is the last page
                        // that held rooms.
                        if (result.size() == 0) {
                            if (srl != null) srl.finishLoadMoreWithNoMoreData();
                            ToastUtils.show("暂无更多数据");
                            page--;
                        }
                        // Runs for every later page, including right after the no-more-data call
                        // above.
                        if (srl != null) srl.finishLoadMore();
                    }
                    // The empty view appears only when the whole list is empty, such as when page
                    // 1 returned zero rooms.
                    if (roomList.size() == 0) {
                        lNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Subscribing before this call lets the page 1 result reach the observer.
        resetAndLoad();
    }

    /**
     * Restores the default sort order and header look, then reloads page 1. It touches bound
     * views, so it may only be called after initView; sortName is left as it was.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        sortOrder = "desc";
        resetFilterViews();
        resetAndLoad();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
        zongheLin.setOnClickListener(v -> {
            // filterPopup is created further down in this method, before any click can arrive, so
            // it is set by the time this runs.
            if (filterPopup.isShowing()) {
                filterPopup.dismiss();
            } else {
                // Opening the popup turns the header white with an up arrow; the dismiss listener
                // below restores the color and the down arrow.
                filterPopup.toggle(shanxuan_lin);
                zongheTxt.setTextColor(getResources().getColor(ColorResources.white));
                zongheImg.setImageResource(DrawableRes.live_video_up);
            }
        });
        filterItems.add(new LiveMenuItem(1, "综合排序", "mul"));
        filterItems.add(new LiveMenuItem(0, "最新发布", "new"));
        filterItems.add(new LiveMenuItem(0, "最多点赞", "up"));
        filterPopup = new LiveSearchMenuPopup(context);
        filterPopup.updateMenuItems(filterItems);
        filterPopup.setItemListener(new LiveSearchMenuPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String kind) {
                // sortOrder becomes "", so the next tap on timeLin takes the else branch and sets
                // "desc" rather than "asc".
                sortName = kind;
                sortOrder = "";
                zongheTxt.setText(filterItems.get(position).getTitle());
                resetAndLoad();
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                zongheTxt.setTextColor(0xFF8B8F99);
                zongheImg.setImageResource(DrawableRes.live_video_down);
            }
        });

        // "desc" becomes "asc" with a white label and an up arrow, and any other value becomes
        // "desc" with the plain color; either way page 1 is reloaded.
        timeLin.setOnClickListener(v -> {
            if ("desc".equals(sortOrder)) {
                sortOrder = "asc";
                timeTxt.setTextColor(getResources().getColor(ColorResources.white));
                timeImg.setImageResource(DrawableRes.live_video_up);


            } else {
                sortOrder = "desc";
                timeTxt.setTextColor(0xFF8B8F99);
                timeImg.setImageResource(DrawableRes.live_video_down);
            }
            resetAndLoad();
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading; the observer's empty-page branch undoes
                // this step when nothing comes back.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetAndLoad();
            }
        });
        // Shown only when the user taps their own room while it is broadcasting; Yes opens the
        // camera pusher and No just closes the dialog.
        permissionDialog = new ConfirmDialog(context, "当前正在直播中……");
        permissionDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                permissionDialog.dismiss();
            }

            @Override
            public void Yes() {
                permissionDialog.dismiss();
                startCameraPusher();
            }
        });
    }

    /**
     * Sets the shared counter to 1 before requesting, so the observer clears roomList when the
     * result comes back.
     */
    public final void resetAndLoad() {
        page = 1;
        loadData();
    }

    /**
     * Resets only the header views to the default title, color and down arrows; sortName and
     * sortOrder are left to the caller.
     */
    public final void resetFilterViews() {
        zongheTxt.setText("综合排序");
        zongheTxt.setTextColor(0xFF8B8F99);
        zongheImg.setImageResource(DrawableRes.live_video_down);
        timeImg.setImageResource(DrawableRes.live_video_down);
        timeTxt.setTextColor(0xFF8B8F99);
    }

    /**
     * Sends the current page and keyword, and the rooms come back through the liveRoomList
     * observer set in initData.
     */
    public final void loadData() {
        ((LiveRoomViewModel) viewModel).loadLiveRooms(page, keyword);
    }

    public ConfirmDialog permissionDialog;

    /*适配器*/
    public void initRecyclerView() {
        // Two-column vertical grid, spaced by 5dp converted to pixels for the host activity.
        rvList.setLayoutManager(new GridLayoutManager(getHostActivity(), 2, RecyclerView.VERTICAL, false));
        rvList.addItemDecoration(new GridSpacingDecoration(2, DensityUtil.dp2px(getHostActivity(), 5.0F), true));
        rvList.setHasFixedSize(true);
        adapter = new AdapterHelper();
        // LiveRoomAdapter gets this fragment as its click listener, so taps on a room reach
        // onLiveRoomClick.
        adapter.register(LiveRoomBean.class, new LiveRoomAdapter(this));
        rvList.setAdapter(adapter);
        adapter.setItems(roomList);
    }

    public final void startCameraPusher() {
        startActivity(new Intent(context, CameraPusherActivity.class));
    }

    @Override
    public void onLiveRoomClick(LiveRoomBean bean, int position) {
        // Routing runs only once the permissions are granted; onDenied is empty, so a denial does
        // nothing.
        checkPermissions(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                Account account = getLoginAccount();
                // The owner check needs a logged-in account; with no account the tap goes straight
                // to the playback routing.
                if (account != null && bean.getRoom_owner_id().equals(account.innerAccount) && bean.getBroadcasting() == 1) {
                    //当前为房主, 且正在直播
                    permissionDialog.show();
                } else {
                    // Replay rooms (is_dianbo == 1) and platform 1 rooms both open
                    // LivePlayerActivity with the same cover and room id extras.
                    if (bean.getIs_dianbo() == 1) {
                        //是点播
                        Intent intent = new Intent(getHostActivity(), LivePlayerActivity.class);
                        intent.putExtra("bgurl", bean.getRoom_cover_photo());
                        // Appending "" turns the room id into a String extra.
                        intent.putExtra("roomId", bean.getRoom_id()+"");
                        startActivity(intent);
                    } else {
                        if (bean.getPlatform() == 1) {
                            Intent intent = new Intent(getHostActivity(), LivePlayerActivity.class);
                            intent.putExtra("bgurl", bean.getRoom_cover_photo());
                            intent.putExtra("roomId", bean.getRoom_id()+"");
                            startActivity(intent);
                        } else if(bean.getPlatform() == 2){
                            // Platforms 2 and 3 hand the room URI to whatever activity handles
                            // ACTION_VIEW, and any exception, such as no handler being installed,
                            // shows a toast instead. Any other platform value does nothing.
                            try {
                                Uri intentUri = Uri.parse(bean.getUri());
                                Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                getHostActivity().startActivity(intent);
                            }catch (Exception e){
                                ToastUtils.show("请先安装快手App");
                                e.printStackTrace();
                            }
                        }else if(bean.getPlatform() == 3){
                            try {
                                Uri intentUri = Uri.parse(bean.getUri());
                                Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                getHostActivity().startActivity(intent);
                            }catch (Exception e){
                                ToastUtils.show("请先安装抖音App");
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }
        );
    }
}
