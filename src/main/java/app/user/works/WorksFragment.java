/*
 * Shows a user's liked videos ("v_like") in a 3-column grid, loading pages from UserVideoViewModel
 * and adding them to the videos list the adapter displays. page is reset to 1 on every resume and
 * on BusEvent 102, which makes the next response replace the list; an idle scroll near the end
 * increments page and requests more, with canLoadMore blocking further scroll requests until a
 * response arrives. Tapping an item opens MyLikePlayerActivity with the list, position and page;
 * deleting asks for confirmation, calls collectVideo, and on the collectData response removes
 * selectedPosition and posts BusEvent 102. initView creates the adapter before
 * bindPresenterCallbacks registers the observers that use it.
 */
package app.user.works;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.base.model.http.bean.PageData;
import com.fenlatro.video.app.mainui.activity.MyLikePlayerActivity;
import com.fenlatro.video.app.mainui.bean.VideoShowList;

import app.ads.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import app.core.base.mvvm.ui.BaseFragment;
import app.common.event.BusEvent;
import app.live.viewmodel2.UserVideoViewModel;
import app.mall.spec.popup.ConfirmDialog;
import app.ui.adapter.UserVideoAdapter;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.GridSpacingDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WorksFragment extends BaseFragment<UserVideoViewModel> {

    /**
     * Read from arguments in initData; string concatenation turns a null value into "null" in the
     * request.
     */
    public String userId ;
    public boolean isEditable;
    /**
     * Set by item and delete taps; the collectData observer removes this index, so it must still
     * point at the item confirmed for deletion.
     */
    public int selectedPosition;
    public RecyclerView recyclerView;
    public UserVideoAdapter adapter;

    public LinearLayout loadingLayout;

    // 创建一个新的 Fragment 实例，并传递参数
    public static WorksFragment newInstance(String userId, String topicId) {
        WorksFragment fragment = new WorksFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId); // 传递用户ID
        args.putString("video_num", topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutRes.fragment_works;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page 1 is requested on every resume, so returning from the player reloads the list.
        page = 1;
        requestLikedVideos();
    }

    /**
     * Starts at 1, is incremented by the scroll listener and reset to 1 on resume and on event
     * 102.
     */
    public int page = 1;

    public final void requestLikedVideos() {
        // The last argument is always empty here.
        viewModel.loadVideoList("v_like",""+userId,page,"");
    }

    /**
     * Cleared when the scroll listener sends a request and set again on any response.
     */
    public boolean canLoadMore = true;

    public final void bindPresenterCallbacks() {

        ((UserVideoViewModel) getViewModel()).observe(((UserVideoViewModel) getViewModel()).videoListData, new Observer<PageData<VideoShowList>>() {
            @Override
            public void onChanged(PageData<VideoShowList> pageData) {

                List<VideoShowList> newList = pageData.getData();
                // On page 1 the old items are dropped before adding, so a reload replaces the list
                // instead of appending to it.
                if (page == 1 && videos.size() > 0) videos.clear();

                // Any response re-enables paging, an empty one included, so a later idle scroll at
                // the end asks for page + 1 again.
                canLoadMore = true;
                // 加载数据到列表中（添加到适配器或数据集合）
                videos.addAll(newList);

                // The "no more" message shows only for an empty later page while items are already
                // listed.
                if(newList.size() == 0&&  page > 1 && videos.size() > 0){
                    showMsg(getString(StringRes.nomore));
                }

                // The layout is visible exactly when the list is empty after this response.
                if(videos.size()>0){
                    loadingLayout.setVisibility(View.GONE);// 隐藏加载布局
                }else {
                    loadingLayout.setVisibility(View.VISIBLE); // 显示加载布局
                }


                // The refresh is posted to the looper of the thread that created the Handler and
                // runs after onChanged returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged(); // 刷新 RecyclerView
                    }
                });
            }
        });

        ((UserVideoViewModel) getViewModel()).observe(((UserVideoViewModel) getViewModel()).collectData, new Observer<Object>() {
            @Override
            public void onChanged(Object v) {

                // Removes by the index recorded in onDeleteClick, then posts code 102, the same
                // code succeed answers with a page-1 reload.
                videos.remove(selectedPosition); // 从集合中删除数据
                adapter.notifyItemRemoved(selectedPosition);

                EventBus.getDefault().post(new BusEvent(102));

            }
        });
    }

    /**
     * Given to the adapter at construction and to the player intent; this code changes it in place
     * so the adapter keeps seeing it.
     */
    public ArrayList<VideoShowList> videos = new ArrayList<VideoShowList>();

    @Override
    public void initData() {

        // Without arguments userId stays null.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            String topicId = getArguments().getString("video_num");
            if(!TextUtils.isEmpty(topicId)){
                new BigDecimal(topicId ).longValue();
            }
        }

        // initView passes this value to the adapter when it creates it.
        isEditable = false;
    }

    /**
     * Only Yes calls collectVideo, passing videoId as a string and 2; the list itself changes
     * later, in the collectData observer.
     */
    public final void showDeleteConfirm(int position, int videoId){
        final ConfirmDialog dialog = new ConfirmDialog(context,"确认要删除吗？");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void No() {
                dialog.dismiss();
            }

            @Override
            public void Yes() {
                dialog.dismiss();
                ((UserVideoViewModel) getViewModel()).collectVideo(""+videoId,2);
            }
        });
        dialog.show();
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        // 初始化 RecyclerView
        recyclerView = root.findViewById(ViewIds.recyclerViewWorks);

        loadingLayout = root.findViewById(ViewIds.newest_load);

        // 创建 GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dp2px(getActivity(), 1.0F), false, Color.BLACK));

        // 设置适配器
        adapter = new UserVideoAdapter(getContext(), videos, isEditable);
        adapter.setListener(new UserVideoAdapter.VideoActionListener() {
            @Override
            public void onItemClick(int position) {
                selectedPosition = position;
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("user_id",userId);
                intent.putExtra("position",selectedPosition);
                intent.putExtra("page",page);
                // The player receives the whole loaded list along with position and page;
                // putParcelableArrayListExtra requires VideoShowList to be Parcelable.
                intent.putParcelableArrayListExtra("list",videos);
                intent.setClass(getActivity(),MyLikePlayerActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                selectedPosition = position;

                // The item's topic id is the id sent for deletion.
                showDeleteConfirm(position, videos.get(position).getTopic_id());
            }
        });


        // 添加滚动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取 LayoutManager
                    GridLayoutManager layoutManager1 = (GridLayoutManager) WorksFragment.this.recyclerView.getLayoutManager();
                    // Example with 30 items: last visible index 24 gives 24 + 3 + 3 = 30, not more
                    // than 30, so nothing loads; index 25 gives 31 and the next page is requested.
                    int totalItemCount = layoutManager1.findLastVisibleItemPosition() + layoutManager1.getSpanCount() + 3;
                    if (totalItemCount > videos.size() && canLoadMore) {
                        canLoadMore = false;
                        page++;
                        // 加载下一页
                        requestLikedVideos();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 设置适配器给 RecyclerView
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is created, because both observers use it.
        bindPresenterCallbacks();
    }

    @Override
    public void succeed(Object data) {
        super.succeed(data);
        if (data == null) return;

        if (data instanceof BusEvent) {
            // Code 102 is the one posted after a deletion above; other codes are ignored.
            switch (((BusEvent) data).code) {
                case 102:
                    // page is reset to 1, so the response replaces the current list.
                    page = 1;
                    requestLikedVideos();
                    break;
            }
        }
    }
}
