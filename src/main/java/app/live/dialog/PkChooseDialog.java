/*
 * Bottom sheet for picking a PK opponent from a host list and a friend list, or for starting a
 * random match instead. The list fields are refilled in place by the setters and shared with the
 * adapters, and a one-entry grid shows the current pick. Picking in either list replaces that
 * entry and marks the id on the other list's adapter before the click listener hears of it; every
 * cancel path calls the cancel listener and then clears the pick. The random-match button flips
 * its label and reports through the same two listeners with an empty id and 0, and pull-to-refresh
 * is answered by setZhuboData.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenlatro.app.ui.view.NoScrollGridView;
import com.fenlatro.app.ui.view.NoScrollListView;
import com.fenlatro.lives.model.LiveRoomBean;
import com.fenlatro.lives.ui.adapter.LianxianZhongAdapter;
import com.fenlatro.lives.ui.adapter.PkZhuboAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.module.lives.listener.ItemClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PkChooseDialog extends BottomSheetDialogFragment {

    /**
     * Its label doubles as the match state; the click handler compares the text to choose between
     * starting and stopping.
     */
    public TextView randomMatchButton;
    public ScrollView bodyScroll;
    public ListView lianxianListView;

    public View rootView;
    public LinearLayout inviteLayout;
    public NoScrollGridView zhongGrid;

    public NoScrollListView friendListView;
    public List<LiveRoomBean> zhuboData = new ArrayList<>();
    public List<LiveRoomBean> friendData = new ArrayList<>();
    /**
     * Holds the current pick; each click handler clears it before adding one entry, so it never
     * holds more than one from them.
     */
    public List<LiveRoomBean> zhongData = new ArrayList<>();
    public Context context;
    public PkZhuboAdapter zhuboAdapter;
    /**
     * Friends use the same adapter class as hosts, so both lists mark a selected id the same way.
     */
    public PkZhuboAdapter friendAdapter;
    public LianxianZhongAdapter zhongAdapter;
    /**
     * Gates list selection and is also called when a random match starts.
     */
    public ItemClickListener onClickListener;
    /**
     * Called on every deselect, and on both start and stop of a random match.
     */
    public ItemClickListener onCancelClickListener;
    /**
     * Called with an empty string and 0 when the user pulls to refresh.
     */
    public ItemClickListener onReClickListener;
    public static PkChooseDialog newInstance() {
        return new PkChooseDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.e("TAG", "onCreateDialog: " );
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        return bottomSheetDialog;
    }

    public TextView friendTitle;

    public View noDataView;

    /**
     * Hides the friend list and its title when friend data is null or empty, and shows the no-data
     * view only when the host list is empty; it needs initViews to have bound the views.
     */
    public final void refreshEmptyState() {
        if (friendData == null || friendData.size() < 1) {
            friendListView.setVisibility(View.GONE);
            friendTitle.setVisibility(View.GONE);
        } else {
            friendListView.setVisibility(View.VISIBLE);
            friendTitle.setVisibility(View.VISIBLE);
        }
        if (zhuboData == null || zhuboData.size() < 1) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }
    /**
     * Removes only when the grid holds something; when it is empty afterwards, or already was, the
     * invite area hides and both adapters lose their marked id. With at most one entry, position 0
     * is the only index that succeeds.
     */
    public void removeItem(int position){
        if(zhongData.size()>0){
            zhongData.remove(position);
        }
        if(zhongData.size()<1){
            inviteLayout.setVisibility(View.GONE);
            zhongGrid.setVisibility(View.GONE);
            friendAdapter.setSelectedOwnerId("");
            zhuboAdapter.setSelectedOwnerId("");
        }
        if(zhuboAdapter!=null){
            zhuboAdapter.notifyDataSetChanged();
        }
    }

    /**
     * In-place refill; this is the setter that ends a pull-to-refresh, marking it successful,
     * before the host adapter is notified.
     */
    public void setZhuboData(List<LiveRoomBean> liveRoomBeans){
        zhuboData.clear();
        zhuboData.addAll(liveRoomBeans);
        if(refreshLayout!=null){
            refreshLayout.finishRefresh(true);
        }
        if(zhuboAdapter!=null){
            zhuboAdapter.notifyDataSetChanged();
            refreshEmptyState();
        }
    }
    /**
     * Friend refill; the adapter refresh and empty-state update wait until initViews has created
     * the adapter.
     */
    public void setFriendData(List<LiveRoomBean> liveRoomBeans){
        friendData.clear();
        friendData.addAll(liveRoomBeans);
        if(friendAdapter!=null){
            friendAdapter.notifyDataSetChanged();
            refreshEmptyState();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before initViews, which passes it to all three adapters.
        context = getContext();
        Log.e("TAG", "onCreateView: " );
        rootView = inflater.inflate(LayoutRes.dialog_pk_choose, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart: " );
        super.onStart();
        // This cast holds because onCreateDialog always builds a BottomSheetDialog.
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        // Colour 0 is transparent, clearing the sheet container's default background.
        bottomSheetDialog.getWindow().findViewById(ViewIds.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
        // Looked up through the dialog's delegate; if the container is missing, sizing and
        // behaviour settings are skipped.
        final FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.getDelegate().findViewById(ViewIds.design_bottom_sheet);
        if (bottomSheet != null) {
            final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Height and peek height share one value, so the collapsed sheet shows the whole
            // panel.
            layoutParams.height = this.getDialogHeight();
            bottomSheet.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
            final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setPeekHeight(this.getDialogHeight());
            bottomSheetBehavior.setSaveFlags(1);
            // Not hideable, so dragging down cannot hide the sheet.
            bottomSheetBehavior.setHideable(false);
        }
    }

    public void setOnCancleClick(ItemClickListener onClickListener) {
        this.onCancelClickListener = onClickListener;
    }

    public void setOnClick(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnReClick(ItemClickListener onClickListener) {
        this.onReClickListener = onClickListener;
    }

    /**
     * Two thirds of the screen height: 1920 px gives 1920 - 640 = 1280.
     */
    public int getDialogHeight() {
        return this.getResources().getDisplayMetrics().heightPixels - this.getResources().getDisplayMetrics().heightPixels / 3;
    }

    public SmartRefreshLayout refreshLayout;

    public final void initViews(View rootView) {
        lianxianListView = (ListView) rootView.findViewById(ViewIds.lianxian_list);
        bodyScroll = (ScrollView) rootView.findViewById(ViewIds.body);
        inviteLayout = (LinearLayout) rootView.findViewById(ViewIds.yaoqingzhong);
        zhongGrid = (NoScrollGridView) rootView.findViewById(ViewIds.lianxianzhong_list);
        friendTitle = (TextView) rootView.findViewById(ViewIds.haoyou_title);
        friendListView = (NoScrollListView) rootView.findViewById(ViewIds.haoyou);
        noDataView = rootView.findViewById(ViewIds.nodata);
        randomMatchButton = (TextView) rootView.findViewById(ViewIds.suijipipei);

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(ViewIds.srl);
        // Load-more is off; only pull-to-refresh is used.
        refreshLayout.setEnableLoadMore(false);
        // Each adapter wraps the matching list field, which is later changed in place and then
        // notified.
        zhongAdapter = new LianxianZhongAdapter(context, zhongData);
        friendAdapter = new PkZhuboAdapter(context, friendData);
        zhuboAdapter = new PkZhuboAdapter(context, zhuboData);
        zhongGrid.setAdapter(zhongAdapter);



        friendListView.setAdapter(friendAdapter);
        lianxianListView.setAdapter(zhuboAdapter);
        // Friend pick: the grid gets that friend as its only entry and the host adapter receives
        // the picked id; i must be a position in friendData.
        friendAdapter.setOnClick(new ItemClickListener() {
            @Override
            public void onItemClick(String data, int i) {
                if (onClickListener != null) {
                    zhongData.clear();
                    zhongData.add(friendData.get(i));
                    zhongAdapter.notifyDataSetChanged();
                    zhuboAdapter.setSelectedOwnerId(data);
                    inviteLayout.setVisibility(View.VISIBLE);
                    zhongGrid.setVisibility(View.VISIBLE);
                    // Called last, after the grid and visibility already show the pick.
                    onClickListener.onItemClick(data, i);
                }
            }
        });
        // Friend deselect calls the outside listener first, then clears the pick and the host
        // adapter's mark.
        friendAdapter.setOnCancleClick((data, i) -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onItemClick(data, i);
                zhongData.clear();
                zhuboAdapter.setSelectedOwnerId("");
                inviteLayout.setVisibility(View.GONE);
                zhongGrid.setVisibility(View.GONE);
            }
        });
        // Host pick mirrors the friend pick, handing the picked id to the friend adapter.
        zhuboAdapter.setOnClick(new ItemClickListener() {
            @Override
            public void onItemClick(String data, int i) {
                if (onClickListener != null) {
                    zhongData.clear();
                    zhongData.add(zhuboData.get(i));
                    zhongAdapter.notifyDataSetChanged();
                    friendAdapter.setSelectedOwnerId(data);
                    inviteLayout.setVisibility(View.VISIBLE);
                    zhongGrid.setVisibility(View.VISIBLE);
                    onClickListener.onItemClick(data, i);
                }
            }
        });
        // Host deselect resets the friend adapter's mark.
        zhuboAdapter.setOnCancleClick((data, i) -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onItemClick(data, i);
                zhongData.clear();
                inviteLayout.setVisibility(View.GONE);
                friendAdapter.setSelectedOwnerId("");
                zhongGrid.setVisibility(View.GONE);
            }
        });

        // Tapping the grid entry is a full deselect that resets the marks on both lists.
        zhongAdapter.setOnClick((data, i) -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onItemClick(data, i);
                zhongData.clear();
                inviteLayout.setVisibility(View.GONE);
                friendAdapter.setSelectedOwnerId("");
                zhuboAdapter.setSelectedOwnerId("");
                zhongGrid.setVisibility(View.GONE);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // setZhuboData is what finishes this refresh.
                if (onReClickListener != null) {
                    onReClickListener.onItemClick("", 0);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // The cancel control has no item behind it, so it sends an empty id and 0.
        rootView.findViewById(ViewIds.cancle_lianxian).setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onItemClick("", 0);
                zhongData.clear();
                inviteLayout.setVisibility(View.GONE);
                friendAdapter.setSelectedOwnerId("");
                zhuboAdapter.setSelectedOwnerId("");
                zhongGrid.setVisibility(View.GONE);
            }
        });
        // The button text toggles between starting and cancelling a random match
        randomMatchButton.setOnClickListener(v -> {
            // Compares against the literal start label, so the text set on this button must match
            // it exactly or every tap takes the stop branch.
            if ("随机匹配".equals(randomMatchButton.getText().toString())) {
                randomMatchButton.setText("取消匹配");
                // Starting a match first cancels any pending invite through the cancel listener,
                // then signals the start through the click listener, and drops any list pick.
                if (onCancelClickListener != null) {
                    onCancelClickListener.onItemClick("", 0);
                }
                if (onClickListener != null) {
                    onClickListener.onItemClick("", 0);
                }
                zhongData.clear();
                inviteLayout.setVisibility(View.GONE);
                friendAdapter.setSelectedOwnerId("");
                zhuboAdapter.setSelectedOwnerId("");
                zhongGrid.setVisibility(View.GONE);
            } else {
                // Stopping restores the start label and only calls the cancel listener before
                // clearing the pick.
                randomMatchButton.setText("随机匹配");
                if (onCancelClickListener != null) {
                    onCancelClickListener.onItemClick("", 0);
                }
                zhongData.clear();
                inviteLayout.setVisibility(View.GONE);
                friendAdapter.setSelectedOwnerId("");
                zhuboAdapter.setSelectedOwnerId("");
                zhongGrid.setVisibility(View.GONE);
            }
        });

        // Sets the initial visibility from whatever the lists already hold.
        refreshEmptyState();
    }

}
