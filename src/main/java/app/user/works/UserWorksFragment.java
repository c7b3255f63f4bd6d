/*
 * Shows a user's videos in a three-column grid. It pages through UserVideoViewModel.loadVideoList
 * with the type and user id taken from the fragment arguments, and appends the results to
 * videoList, which the adapter shares. On each first page, the server's total is compared with the
 * video count passed in, and a mismatch posts a BusEvent with code 102. Scrolling near the end
 * requests the next page. Tapping an item opens MyPlayerActivity with the whole list unless its
 * status blocks it. A confirmed delete calls loadVideoDetail, and the videoDetailData result
 * removes the stored position.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import app.core.base.mvvm.ui.BaseFragment;
import app.common.event.BusEvent;
import app.core.base.widget.toast.ToastUtils;
import app.live.viewmodel2.UserVideoViewModel;
import app.mall.spec.popup.ConfirmDialog;
import app.ui.adapter.UserVideoAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.GridSpacingDecoration;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.video.app.mainui.activity.MyPlayerActivity;
import com.fenlatro.video.app.mainui.bean.VideoShowList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserWorksFragment extends BaseFragment<UserVideoViewModel> {

    /**
     * 作品列表
     */
    public ArrayList<VideoShowList> videoList = new ArrayList<>();

    public RecyclerView recyclerView;
    public LinearLayout newestLoadView;

    public UserVideoAdapter adapter;

    public String userId;

    /**
     * List kind, forwarded as the first argument of loadVideoList.
     */
    public String type;

    /**
     * Expected video count from the arguments; stays 0 when none was given, and is checked against
     * the server total on page 1.
     */
    public long videoNum;

    public boolean isSelf;

    public int page = 1;

    public boolean canLoadMore = true;

    /**
     * Index from the latest tap or delete tap; it is both the player's start index and the index
     * removed by the delete result.
     */
    public int position;

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return LayoutRes.fragment_works;
    }

    /**
     * The count is passed as text and parsed to a long in initParams.
     */
    public static UserWorksFragment newInstance(String userId, String type, String video_num) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("type", type);
        args.putString("video_num", video_num);
        UserWorksFragment fragment = new UserWorksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        page = 1;
        requestVideoList();
    }

    public void requestVideoList() {
        // userId + "" turns a null userId into the string "null" rather than passing null.
        getViewModel().loadVideoList(type, userId + "", page, "");
    }

    @Override
    public void initParams() {
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            type = getArguments().getString("type");
            String video_num = getArguments().getString("video_num");
            if (!TextUtils.isEmpty(video_num)) {
                // BigDecimal accepts decimals: "12.7" gives longValue 12 because the fraction is
                // discarded; non-numeric text throws NumberFormatException.
                BigDecimal b = new BigDecimal(video_num);
                videoNum = b.longValue();
            }
        }
        isSelf = isCurrentUser();
    }

    public final void observeData() {
        getViewModel().observe(getViewModel().videoListData, new Observer<PageData<VideoShowList>>() {
            @Override
            public void onChanged(PageData<VideoShowList> pageData) {
                List<VideoShowList> data = pageData.getData();
                canLoadMore = true;
                if (page == 1) {
                    videoList.clear();
                    // Checked on page 1 only. Example: the argument says 10 and the server total
                    // is 12, so the event is posted.
                    if (pageData.getTotal() != videoNum) {
                        EventBus.getDefault().post(new BusEvent(102));
                    }
                }
                videoList.addAll(data);
                if (videoList.size() > 0) {
                    newestLoadView.setVisibility(View.GONE);
                } else {
                    newestLoadView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        getViewModel().observe(getViewModel().videoDetailData, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                // notifyItemRemoved updates only that slot, so position must still match the
                // deleted item when the result arrives.
                videoList.remove(position);
                adapter.notifyItemRemoved(position);
                EventBus.getDefault().post(new BusEvent(102));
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
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dp2px(getHostActivity(), 1.0F), false, Color.BLACK));
        adapter = new UserVideoAdapter(getContext(), videoList, isSelf);
        adapter.setListener(new UserVideoAdapter.VideoActionListener() {
            @Override
            public void onItemClick(int pos) {
                position = pos;
                String status;
                // A null status becomes "-1" and opens the player; statuses "0" and "2" show a
                // toast and do not open it.
                if (videoList.get(pos).getStatus() == null) {
                    status = "-1";
                } else {
                    status = videoList.get(pos).getStatus() + "";
                }
                if ("0".equals(status)) {
                    ToastUtils.show("");
                } else if ("2".equals(status)) {
                    ToastUtils.show("");
                } else {
                    Intent intent = new Intent(getHostActivity(), MyPlayerActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("position", position);
                    // Passes the full list plus the start index, so the player can move through
                    // all loaded videos.
                    intent.putParcelableArrayListExtra("videoList", videoList);
                    startActivity(intent);
                }
            }

            @Override
            public void onDeleteClick(int pos) {
                position = pos;
                // position is set before this guard, so it holds pos even when nothing is shown.
                if (videoList == null || videoList.size() <= 0) return;
                showDeleteDialog(position, videoList.get(pos).getTopic_id());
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GridLayoutManager layoutManager = (GridLayoutManager) UserWorksFragment.this.recyclerView.getLayoutManager();
                    // Same threshold as the playback grid: last visible 14 plus span 3 gives 17;
                    // with 18 items, 20 > 18 triggers the next page.
                    int visibleItemCount = layoutManager.findLastVisibleItemPosition() + layoutManager.getSpanCount();
                    int totalItemCount = videoList.size();
                    if (visibleItemCount + 3 > totalItemCount && canLoadMore == true) {
                        // 加载下一页数据
                        canLoadMore = false;
                        page++;
                        requestVideoList();
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns false when userId is empty or no account is logged in; otherwise it compares userId
     * with innerAccount.
     */
    public final boolean isCurrentUser() {
        if (TextUtils.isEmpty(userId) || getLoginAccount() == null) {
            return false;
        }
        return userId.equals(getLoginAccount().innerAccount);
    }

    // 删除确认提示框
    public final void showDeleteDialog(final int position, final int topict_id) {
        ConfirmDialog dialog = new ConfirmDialog(context, "确认要删除吗？");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                dialog.dismiss();
                // Sends the topic id as a string; the videoDetailData observer then removes
                // position from the list.
                getViewModel().loadVideoDetail(topict_id + "");
            }
        });
        dialog.show();

    }

}
