/*
 * Shows a room's live-stream playbacks in a three-column grid, loading them page by page through
 * LiveRoomViewModel into playbackList, the same list the adapter reads. newInstance stores the
 * room and user ids as arguments. initParams reads them back and decides isSelf, which is handed
 * to the adapter. When scrolling stops near the end, the scroll listener advances page and
 * requests more. The observers in observeData merge each page, apply deletions and commit title
 * edits. Tapping an item opens ReplayLiveActivity, titles are edited in an InputDialog, and
 * deletions go through a ConfirmDialog.
 */
package app.user.works;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import app.core.base.mvvm.ui.BaseFragment;
import app.common.event.BusEvent;
import app.live.viewmodel.LiveRoomViewModel;
import app.mall.spec.popup.ConfirmDialog;
import app.ui.adapter.PlaybackAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.ui.input.InputDialog;
import app.video.showlist.util.GridSpacingDecoration;

import com.fenlatro.lives.ui.activity.txlive.replay.ReplayLiveActivity;
import com.fenlatro.video.app.mainui.bean.LivePlayBackBean;

import java.util.ArrayList;
import java.util.List;

public class LivePlaybackFragment extends BaseFragment<LiveRoomViewModel> {

    /**
     * 作品列表
     */
    public ArrayList<LivePlayBackBean> playbackList = new ArrayList<>();

    public RecyclerView recyclerView;
    public LinearLayout newestLoadView;

    public PlaybackAdapter adapter;

    /**
     * Room whose playbacks are requested; also passed to the replay screen.
     */
    public String roomId;

    /**
     * Owner of the list, compared with the logged-in account in isCurrentUser.
     */
    public String userId;

    public boolean isSelf;

    /**
     * 1-based page of the latest request; loadData resets it to 1 and the scroll listener
     * increments it.
     */
    public int page = 1;

    /**
     * Stops duplicate page requests: cleared when a next-page request is sent, set back to true
     * when any list result arrives.
     */
    public boolean canLoadMore = true;

    /**
     * Index from the latest item tap or delete tap; the delete-result observer removes this index.
     */
    public int clickPosition;

    /**
     * Item whose title is being edited; its titleNew holds the pending text until the update
     * result arrives.
     */
    public LivePlayBackBean selectedBean;

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return LayoutRes.fragment_works;
    }

    /**
     * The ids travel as fragment arguments under "room_id" and "user_id" so initParams can read
     * them back after recreation.
     */
    public static LivePlaybackFragment newInstance(String userId, String roomId) {
        Bundle args = new Bundle();
        args.putString("room_id", roomId);
        args.putString("user_id", userId);
        LivePlaybackFragment fragment = new LivePlaybackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // Resetting page to 1 makes the next list result replace the items instead of appending to
        // them.
        page = 1;
        requestPlaybackList();
    }

    public void requestPlaybackList() {
        getViewModel().loadPlaybacks(roomId, page);
    }

    @Override
    public void initParams() {
        if (getArguments() != null) {
            roomId = getArguments().getString("room_id");
            userId = getArguments().getString("user_id");
        }
        // isSelf depends on userId, so it can only be computed after the arguments are read;
        // initView passes it to the adapter.
        isSelf = isCurrentUser();
    }

    /**
     * Each observer changes playbackList in place and then notifies the adapter, which holds that
     * same list instance.
     */
    public final void observeData() {
        getViewModel().observe(getViewModel().playbackList, new Observer<List<LivePlayBackBean>>() {
            @Override
            public void onChanged(List<LivePlayBackBean> data) {
                canLoadMore = true;
                // A page-1 result replaces the list and later pages append. Example: with 5 items
                // shown, a page-1 result of 3 leaves 3; a page-2 result of 4 then gives 7.
                if (page == 1) {
                    if (playbackList.size() > 0) {
                        playbackList.clear();
                    }
                }
                // An empty page after the first means there is nothing more, so the no-more
                // message is shown.
                if (data.size() == 0 && page > 1) {
                    showMsg(getString(StringRes.nomore));
                }
                playbackList.addAll(data);
                // The empty-state view is visible only when the merged list has no items at all.
                if (playbackList.size() > 0) {
                    newestLoadView.setVisibility(View.GONE);
                } else {
                    newestLoadView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        getViewModel().observe(getViewModel().videoDeleteResult, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Removes by the stored index, so clickPosition must still point at the deleted
                // item when this result arrives; a BusEvent with code 102 is then posted on the
                // default EventBus.
                playbackList.remove(clickPosition);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new BusEvent(102));
            }
        });

        getViewModel().observe(getViewModel().videoUpdateFlag, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                // Only a true flag copies the pending titleNew into title; otherwise title keeps
                // its old value and the redraw shows that.
                if (selectedBean != null && data) {
                    selectedBean.title = selectedBean.titleNew;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(ViewIds.recyclerViewWorks);
        newestLoadView = view.findViewById(ViewIds.newest_load);
        // 设定为3列表格效果
        GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 1dp of spacing, converted to pixels for the host's density, between the 3 columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dp2px(getHostActivity(), 1.0F), false, Color.BLACK));
        adapter = new PlaybackAdapter(getContext(), playbackList, isSelf);
        // While the dialog is open, the passed ImageView is hidden and the title is blanked; any
        // dismissal restores both through PlaybackDismissListener.
        adapter.setEditListener((titleView, view1, bean) -> {
            selectedBean = bean;
            view1.setVisibility(View.GONE);
            titleView.setText("");
            InputDialog dialog = new InputDialog(getHostActivity(), "");
            dialog.getDialog().setOnDismissListener(new PlaybackDismissListener(this, view1, bean, titleView));
            dialog.setNegativeListener(view2 -> {
                showItemTitle(view1, bean, titleView);
                dialog.dismiss();
            });
            dialog.setPositiveListnner(view2 -> {
                String title = dialog.getText();
                // Empty input keeps the old title, 1 to 10 characters sends an update, and longer
                // input is rejected with a message. Example: 11 characters fails title.length() <=
                // 10; length counts UTF-16 chars.
                if (TextUtils.isEmpty(title)) {
                    showItemTitle(view1, bean, titleView);
                } else if (title.length() <= 10) {
                    selectedBean.titleNew = title;
                    // Only titleNew changes here; the videoUpdateFlag observer copies it into
                    // title once the update result arrives.
                    getViewModel().updateVideo(bean.id, title);
                } else {
                    showMsg("标题最多能输入10个字符");
                    showItemTitle(view1, bean, titleView);
                }
                // Every branch dismisses the dialog, which fires the dismiss listener and redraws
                // the title from bean.title.
                dialog.dismiss();
            });
            dialog.show();
        });
        adapter.setListener(new PlaybackAdapter.PlaybackActionListener() {
            @Override
            public void onItemClick(int pos) {
                clickPosition = pos;
                Intent intent = new Intent(getHostActivity(), ReplayLiveActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The replay screen receives the room id plus the tapped item's record URL, cover
                // and room name.
                intent.putExtra("roomId", roomId);
                intent.putExtra("record_url", playbackList.get(pos).record_url);
                intent.putExtra("img", playbackList.get(pos).cover);
                intent.putExtra("title", playbackList.get(pos).room_name);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int pos) {
                clickPosition = pos;
                // clickPosition is updated before this guard, so it holds pos even when the list
                // is empty and nothing is shown.
                if (playbackList == null || playbackList.size() <= 0) return;
                showDeleteDialog(clickPosition, playbackList.get(pos).id);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only once scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager layoutManager = (GridLayoutManager) LivePlaybackFragment.this.recyclerView.getLayoutManager();
                    // Last visible position plus the span count. Example: last visible 14 gives
                    // 17; with 18 items, 17 + 3 = 20 > 18 and the next page loads, but with 30
                    // items 20 > 30 fails.
                    int visibleItemCount = layoutManager.findLastVisibleItemPosition() + layoutManager.getSpanCount();
                    int totalItemCount = playbackList.size();
                    if (visibleItemCount + 3 > totalItemCount && canLoadMore == true) {
                        // 加载下一页数据
                        canLoadMore = false;
                        page++;
                        requestPlaybackList();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Makes the ImageView visible again and shows bean.title, or blank text when the title is null
     * or empty.
     */
    public final void showItemTitle(ImageView view, LivePlayBackBean bean, TextView titleView) {
        view.setVisibility(View.VISIBLE);
        titleView.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
    }

    /**
     * Returns false when userId is empty or no account is logged in; otherwise it compares userId
     * with the account's innerAccount.
     */
    public final boolean isCurrentUser() {
        if (TextUtils.isEmpty(userId) || getLoginAccount() == null) {
            return false;
        }
        return userId.equals(getLoginAccount().innerAccount);
    }

    // 删除确认提示框
    public final void showDeleteDialog(final int position, final String id) {
        // Only Yes sends a delete; No just closes the dialog.
        ConfirmDialog dialog = new ConfirmDialog(context, "确认要删除吗？");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                // The id is parsed with Integer.parseInt, so a non-numeric id throws
                // NumberFormatException; the result comes back through the videoDeleteResult
                // observer.
                dialog.dismiss();
                ((LiveRoomViewModel) viewModel).deleteVideo(Integer.parseInt(id));
            }
        });
        dialog.show();
    }
}
