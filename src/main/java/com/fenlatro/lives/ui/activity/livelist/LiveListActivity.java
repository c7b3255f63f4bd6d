/*
 * Shows live rooms in a vertical pager, playing one room at a time. The room list, the starting
 * index and the page number come from the launching intent, and the list is fetched through the
 * view model when none is passed. The pager holds at most three pages: a playing room fragment for
 * the room at position, with placeholder pages showing the neighbouring rooms' covers. Each page
 * change moves position by one and rebuilds that window, so the pager always returns to the
 * current room. Pull-to-refresh is enabled only at the first room and load-more only at the last,
 * and other components reach the playing room through public methods that forward to the current
 * room fragment.
 */
package com.fenlatro.lives.ui.activity.livelist;

import arch.observer.ResultCallback;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LogUtils;
import app.common.UriUtils;
import app.module.live.ui.room.play.LiveRoomFragment;
import app.live.viewmodel.LiveRoomViewModel;
import app.ui.ids.LayoutRes;

import com.fenlatro.app.mvvm.base.BaseActivity;
import com.fenlatro.app.my.localalbum.bean.LocalFile;
import com.fenlatro.lives.R2;
import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.model.LiverOutBean;
import com.fenlatro.lives.model.PkGiftBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import shared.picker.core.MatisseResults;
import app.core.base.AccountManager;
import app.core.base.common.statusbar.StatusBarUtil;
import shared.platform.base.widget.pager.LivePagerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.fenlatro.lives.LiveRoom.roompager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播list
 */
public class LiveListActivity extends BaseActivity<LiveRoomViewModel> {
    @BindView(R2.id.srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    /**
     * Page number for the room list request. Refresh sets it to 1 and load-more increments it, and
     * the list callback uses it to decide whether results replace or extend roomList.
     */
    private int page = 1;
    private ArrayList<Fragment> fragments;
    private LivePagerAdapter pagerAdapter;
    /**
     * Index into roomList of the room being played. It is kept between 0 and the last index after
     * every page change.
     */
    private int position = 0;
    /**
     * Pager index of the live page inside the current window: 0 when there is no previous room,
     * otherwise 1.
     */
    private int currentIndex = 0;
    /**
     * The only page that plays a room. It is replaced on every window rebuild, and every
     * forwarding method below calls it.
     */
    private LiveRoomFragment currentFragment;
    private LiveRoomEmptyFragment previousFragment;
    private LiveRoomEmptyFragment nextFragment;
    private List<LiveRoomBean> roomList = new ArrayList<>();
    private List<LocalFile> localFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_live_list);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucent(this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        position = getIntent().getIntExtra("position", 0);
        page = getIntent().getIntExtra("page", 0);
        roomList = getIntent().getParcelableArrayListExtra("livelist");
        if (roomList == null) {
            roomList = new ArrayList<>();
        }

        ButterKnife.bind(this);
        initViews();
    }

    public void stopCurrentRoom() {
        currentFragment.showExitDialog();
    }

    /**
     * 发送本地文件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1000 returns a serialized list of LocalFile objects; request 2000 returns picker
        // URIs, and each one becomes a file path used as both the original and the thumbnail. In
        // both cases localFiles is cleared first and the result goes to the playing room.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                if (data != null) {
                    localFiles.clear();
                    List<LocalFile> temlocalFiles = (List<LocalFile>) data.getSerializableExtra("list");
                    localFiles.addAll(temlocalFiles);
                    currentFragment.sendLocalFiles(localFiles);
                }
            } else if (requestCode == 2000) {
                if (data != null) {
                    localFiles.clear();
                    List<Uri> uriPath = MatisseResults.obtainUris(data);
                    for (int i = 0; i < uriPath.size(); i++) {
                        Uri originalUri = uriPath.get(i);
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(UriUtils.getPath(originalUri));
                        localFile.setThumbnailUri(UriUtils.getPath(originalUri));
                        localFiles.add(localFile);
                    }
                    currentFragment.sendLocalFiles(localFiles);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        currentFragment.showExitDialog();
    }

    public void sendMessage(String pkStatus, String leftIntegral, String rightIntegral) {
        currentFragment.updateScore(pkStatus, leftIntegral, rightIntegral);
    }

    public void showPkGifts(String roomId, List<PkGiftBean> pkGiftBeans) {
        currentFragment.updateGifts(roomId, pkGiftBeans);
    }

    /**
     * Looks up roomId in roomList. If it is missing, a new entry with that cover is inserted at
     * the front, so it becomes index 0. Position then points at that room, and the rebuilt window
     * starts playing it.
     */
    public void addRoom(String roomId, String background) {
        int currentPosition = -1;
        if (roomList != null && roomList.size() > 0) {
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).getRoom_id().equals(roomId)) {
                    currentPosition = i;
                    break;
                }
            }
        }
        if (currentPosition < 0) {
            LiveRoomBean currentRoom = new LiveRoomBean();
            currentRoom.setRoom_id(roomId);
            currentRoom.setRoom_cover_photo(background);
            roomList.add(0, currentRoom);
            currentPosition = 0;
        }
        position = currentPosition;
        LogUtils.debug("logN", "当前" + position);
        setupFragments();
    }

    /**
     * 加载数据
     */
    private void loadRooms() {
        ((LiveRoomViewModel) viewModel).loadLiveRooms(page, "");
    }

    /**
     * Requires a non-empty roomList, since position indexes it directly.
     */
    public String getCurrentRoomId() {
        return roomList.get(position).getRoom_id();
    }

    private void initViews() {
        fragments = new ArrayList<Fragment>();
        mRefreshLayout.setEnableLoadMore(false);
        // Refresh is possible only at the first room and load-more only at the last;
        // onPageSelected applies the same rule again after each move.
        if (position == 0) {
            mRefreshLayout.setEnableRefresh(true);
        } else {
            mRefreshLayout.setEnableRefresh(false);
        }
        // With an empty list, size minus one is -1, so position becomes 0 and load-more is
        // enabled.
        if (position >= roomList.size() - 1) {
            position = Math.max(0, roomList.size() - 1);
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        //下拉刷新和上拉加载
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载
                page++;
                loadRooms();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                page = 1;
                loadRooms();
            }
        });
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Because setupFragments puts the pager back on currentIndex, any other selected
                // index is one step away: index 0 means the previous page and a higher index means
                // the next page. For example, in a three-page window with currentIndex 1, swiping
                // to index 2 raises position by one.
                if (currentIndex != i) {
                    if (i == 0) {
                        position--;
                    } else {
                        position++;
                    }
                    // Position is clamped to the list bounds, and reaching the last room also
                    // enables load-more.
                    if (position < 1) {
                        position = 0;
                    } else if (position >= roomList.size() - 1) {
                        position = roomList.size() - 1;
                        mRefreshLayout.setEnableLoadMore(true);
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    if (position == 0) {
                        mRefreshLayout.setEnableRefresh(true);
                    } else {
                        mRefreshLayout.setEnableRefresh(false);
                    }
                    LogUtils.debug("logN", "当前" + position);
                    setupFragments();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        pagerAdapter = new LivePagerAdapter(getSupportFragmentManager(), fragments);
        mVerticalViewPager.setVertical(true);
        mVerticalViewPager.setAdapter(pagerAdapter);
        ((LiveRoomViewModel) getViewModel()).observe(((LiveRoomViewModel) getViewModel()).liveRoomList, new ResultCallback<List<LiveRoomBean>>() {
            @Override
            public void onResult(List<LiveRoomBean> obj) {
                // Refresh ends on every result; a null result only marks the pending load-more as
                // failed.
                mRefreshLayout.finishRefresh();
                if (obj != null) {
                    if (roomList == null) {
                        roomList = new ArrayList<>();
                    }
                    // Page 1 means a refresh, so the list is replaced. A later page is appended,
                    // and load-more stays off until the user reaches the last room again.
                    if (page == 1) {
                        // 目前是下拉刷新
                        roomList.clear();
                    } else {
                        // 目前是上拉加载
                        mRefreshLayout.finishLoadMore(true);
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    roomList.addAll(obj);
                    setupFragments();
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
        // When the intent supplied rooms, the window is built at once; otherwise the first build
        // waits for the view model result.
        if (roomList == null || roomList.size() < 1) {
            loadRooms();
        } else {
            setupFragments();
        }
    }

    /**
     * Example with three rooms: at position 0 there is no previous page, so the pages are the live
     * room and room 1's placeholder, with currentIndex 0. At position 1 there are three pages with
     * currentIndex 1. At position 2 the pages are room 1's placeholder and the live room, with
     * currentIndex 1.
     */
    private void setupFragments() {
        // 只保留当前房间及其前后相邻房间的页面
        int beginIndex = position - 1;
        int endIndex = position + 1;
        int previousIndex = position;
        int nextIndex = position;
        if (beginIndex >= 0) {
            previousIndex = beginIndex;
        }
        if (endIndex < roomList.size()) {
            nextIndex = endIndex;
        }
        // The old room fragment has onDestroy called directly before a new one is created for the
        // room at position.
        if (currentFragment != null)
            currentFragment.onDestroy();
        currentFragment = LiveRoomFragment.newInstance(roomList.get(position).getRoom_id(), roomList.get(position).getRoom_cover_photo());
        fragments.clear();
        currentIndex = 0;
        if (previousIndex != position) {
            previousFragment = LiveRoomEmptyFragment.newInstance(roomList.get(previousIndex).getRoom_cover_photo());
            fragments.add(previousFragment);
            currentIndex = 1;
        }
        fragments.add(currentFragment);
        if (nextIndex != position) {
            nextFragment = LiveRoomEmptyFragment.newInstance(roomList.get(nextIndex).getRoom_cover_photo());
            fragments.add(nextFragment);
        }
        // The adapter is notified only after the page list is rebuilt, and then the pager moves
        // back to the live page.
        pagerAdapter.notifyDataSetChanged();
        mVerticalViewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared account cache every time this screen resumes.
        AccountManager.cache.clear();
    }

    /**
     * 显示房主下播
     */
    public void showLiverOut(LiverOutBean liverOutBean) {
        currentFragment.onLiveStatusChanged(liverOutBean);
    }

    /**
     * 显示房间状态
     */
    public void showRoomStatus(String msg) {
        currentFragment.onPkEnd(msg);
    }

    public void stopPlayback() {
        currentFragment.resetPkState();
    }

    /**
     * 背景切换
     */
    public void updateBackground(String roomId, String type, String appImg) {
        // Ignores background changes for any room other than the one being played.
        if (roomId.equals(roomList.get(position).getRoom_id())) {
            LogUtils.debug("logN", "背景" + appImg);
            currentFragment.changeStream(type, appImg);
        }
    }

    public void selectRoom(int roomId) {
        currentFragment.startPkCountdown(roomId);
    }

    public void setRoomPlaying(boolean select, int selectId) {
        currentFragment.adjustLayoutForPk(select, selectId);
    }
}
