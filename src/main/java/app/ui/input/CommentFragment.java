/*
 * Shows a bottom sheet of comments for the item number passed to newInstance, loads them page by
 * page, and lets the user like, reply to, delete and post comments. onCreateView reads that
 * number, obtains a UserVideoViewModel, and observeData requests the first page and registers
 * observers; onViewCreated then builds the adapter over the shared replies list. Requests go
 * through the view model, and its observers edit replies, commentCount, the title and the empty
 * view, then notify the adapter. selectedIndex, selectedReply and removeIndex, set by the click
 * handlers, tell those observers which comment a later result concerns.
 */
package app.ui.input;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.video.app.mainui.bean.ReplayBean;
import com.fenlatro.video.app.mainui.bean.ReplySunbean;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.core.base.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.ads.DensityUtil;
import app.live.viewmodel2.UserVideoViewModel;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.video.showlist.util.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BottomSheetDialogFragment {
    /**
     * CommentAdapter is given this same list; observers edit it in place and then call
     * notifyDataSetChanged.
     */
    public List<ReplayBean.ListBean> replies = new ArrayList<>();
    public CommentAdapter adapter;
    public ReplayBean.ListBean selectedReply;

    public TextView titleText;
    public TextView emptyView;
    // 评论总条数 = 主评论数量 + 子评论数量
    public long commentCount;
    public UserVideoViewModel viewModel;
    /**
     * reply_id of the last loaded comment, sent as the paging cursor; 0 requests the first page.
     */
    public int lastReplyId = 0;
    /**
     * True means another page may be requested: the scroll listener clears it before each request,
     * and the replayData observer sets it again when a page arrives.
     */
    public boolean loading = true;
    public int itemCount = 0;
    /**
     * Index of the main comment an action concerns, or -1 when the next posted comment is a new
     * main comment.
     */
    public int selectedIndex = 0;

    public static CommentFragment newInstance(int item_count) {
        CommentFragment replyFragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("item_count", item_count);
        replyFragment.setArguments(args);
        return replyFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(requireContext());
    }

    /**
     * When negative, the deletion observer removes the comment at selectedIndex along with its
     * sub-replies.
     */
    public int removeIndex = -1;
    /**
     * Must run after viewModel is assigned. The observers also use adapter, titleText and
     * emptyView, which are assigned in onViewCreated.
     */
    public final void observeData() {
        loadFirstPage();
        viewModel.observe(viewModel.commentListData, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                if (replies == null || replies.size() <= 0) {
                    return;
                }
                // A deleted main comment takes its sub-replies with it. Example: commentCount 20
                // and the selected comment has 3 sub-replies, so removeCount is 4 and the title
                // shows 16.
                int removeCount = 1;
                if (removeIndex < 0) {
                    removeCount += replies.get(selectedIndex).getSubreplys().size();
                    replies.remove(selectedIndex);
                } else {
                    replies.remove(removeIndex);
                }
                commentCount = commentCount - removeCount;
                if (replyCallback != null) {
                    replyCallback.onCountChanged(commentCount);
                }
                titleText.setText(NumberFormatter.format(commentCount) + "条评论");
                adapter.notifyDataSetChanged();
                if (replies.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.observe(viewModel.replayData, new Observer<ReplayBean>() {
            @Override
            public void onChanged(ReplayBean replyListBean) {
                // A page has arrived, so the scroll listener may request the next one.
                loading = true;
                // The total reported with each page replaces the local count, including any
                // adjustments made by the delete and post observers.
                commentCount = replyListBean.getTotal_num();
                if (replyCallback != null) {
                    replyCallback.onCountChanged(commentCount);
                }
                titleText.setText(NumberFormatter.format(commentCount) + "条评论");
                //评论
                replies.addAll(replyListBean.getList().getData());
                if (replies == null || replies.size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.observe(viewModel.commentData, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
            }
        });
        viewModel.observe(viewModel.replySunbeanData, new Observer<ReplySunbean>() {
            @Override
            public void onChanged(ReplySunbean replySunbean) {
                // A comment was posted, so the list is no longer empty and the total rises by one,
                // whether it is a main comment or a sub-reply.
                emptyView.setVisibility(View.GONE);
                Log.e("zgzl", "mReplayLiveData : " + replySunbean.toString());
                commentCount = commentCount + 1;
                if (replyCallback != null) {
                    replyCallback.onCountChanged(commentCount);
                }
                //发送新评论事件
                EventBus.getDefault().post(replySunbean);
                titleText.setText(NumberFormatter.format(commentCount) + "条评论");
                // 主评论条数+1
                if (selectedIndex == -1) {
                    ReplayBean.ListBean bean = new ReplayBean.ListBean();
                    bean.setFrom_nickname(replySunbean.getFrom_nickname());
                    bean.setTo_nickname(replySunbean.getTo_nickname());
                    // Integer.valueOf throws NumberFormatException if the returned reply id is not
                    // a decimal integer; the sub-reply branch below parses it the same way.
                    bean.setReply_id(Integer.valueOf(replySunbean.getReply_id()));
                    bean.setContent(replySunbean.getContent());
                    bean.setIs_owner(replySunbean.getIs_owner());
                    bean.setLogo(replySunbean.getLogo());
                    bean.setW_time(replySunbean.getW_time());
                    bean.setSubreplys(new ArrayList<ReplayBean.ListBean.SubreplysBean>());
                    // New main comments go to the top with an empty sub-reply list, so replies to
                    // them can be added later.
                    replies.add(0, bean);
                    adapter.notifyDataSetChanged();
                } else {
                    // 子评论条数+1
                    if (selectedReply != null) {
                        List<ReplayBean.ListBean.SubreplysBean> subreplysList = selectedReply.getSubreplys();
                        // A missing or empty list is replaced by a new one and set back on the
                        // comment, so the first sub-reply is stored even when getSubreplys
                        // returned null.
                        if (subreplysList == null || subreplysList.size() == 0) {
                            subreplysList = new ArrayList<>();
                        }
                        ReplayBean.ListBean.SubreplysBean bean = new ReplayBean.ListBean.SubreplysBean();
                        bean.setContent(replySunbean.getContent());
                        bean.setReply_id(Integer.valueOf(replySunbean.getReply_id()));
                        bean.setFrom_nickname(replySunbean.getFrom_nickname());
                        bean.setTo_nickname(replySunbean.getTo_nickname());
                        subreplysList.add(0, bean);
                        selectedReply.setSubreplys(subreplysList);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (replyCallback != null) {
                    replyCallback.onCountChanged(commentCount);
                }
            }
        });
    }

    /**
     * Resets the cursor to 0 and requests the first page for the item number; later pages come
     * from the scroll listener.
     */
    public final void loadFirstPage() {
        lastReplyId = 0;
        viewModel.loadReplies(itemCount + "", lastReplyId + "");
    }

    public OnCommentCountListener replyCallback;

    public void setReplyCallback(OnCommentCountListener replyCallback) {
        this.replyCallback = replyCallback;
    }

    public interface OnCommentCountListener {
        void onCountChanged(long count);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_NOTHING keeps the keyboard from resizing or panning this sheet's window while the
        // input dialog is open.
        Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater localInflater, ViewGroup localViewGroup, final Bundle savedInstanceState) {
        View viewContent = localInflater.inflate(LayoutRes.fragment_comment, localViewGroup, false);
        // The sheet is three fifths of the screen height, divided first in integers: a 2400-pixel
        // screen gives 2400 / 5 = 480, times 3 = 1440.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getScreenHeight(requireContext()) / 5 * 3);
        viewContent.setLayoutParams(params);
        itemCount = getArguments().getInt("item_count");
        // Scoped to this fragment, so the view model and its data last as long as this sheet.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UserVideoViewModel.class);
        viewModel.attach(this);
        observeData();
        return viewContent;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter(requireContext(), replies);
        adapter.setListener(new CommentAdapter.CommentActionListener() {
            @Override
            public void onLike(int position) {
                // Each handler records which main comment the pending request concerns before
                // calling the view model, so the matching observer can find it.
                removeIndex = -1;
                selectedIndex = position;
                viewModel.praiseVideo(replies.get(position).getReply_id() + "");
            }

            @Override
            public void onReply(int position) {
                removeIndex = -1;
                selectedReply = replies.get(position);
                selectedIndex = position;
                showCommentInput(itemCount, replies.get(position).getReply_id(), replies.get(position).getFrom_nickname());
            }

            @Override
            public void onDelete(int index) {
                selectedIndex = index;
                removeIndex = -1;
                // Deletion goes through loadCommentList with the comment's reply_id; its result
                // reaches the commentListData observer, which removes the comment at
                // selectedIndex.
                viewModel.loadCommentList(replies.get(index).getReply_id() + "");
            }
        });
        recyclerView.setAdapter(adapter);
        titleText = (TextView) itemView.findViewById(ViewIds.titleText);
        emptyView = (TextView) itemView.findViewById(ViewIds.nodata);
        //评论翻页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All three scroll states run the same check, so the next-page test happens when a
                // drag starts, during a fling and when scrolling stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //拿到当前界面显示的条目  LinearLayoutManager管理
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //最后一个可见的条目位置
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                        // Paging starts only once 10 or more comments are loaded. Example: with 10
                        // comments, a last visible position of 8 gives 8 + 3 = 11 > 10, so the
                        // next page is requested; position 7 gives 10, which does not.
                        if (replies.size() >= 10) {
                            // 只有当数量超出一页时才筛选下拉
                            lastVisibleItem = lastVisibleItem + 3;
                            if (lastVisibleItem > replies.size()) {
                                //上一页已加载完成
                                if (loading) {
                                    loading = false;
                                    lastReplyId = replies.get(replies.size() - 1).getReply_id();
                                    viewModel.loadReplies(itemCount + "", lastReplyId + "");
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //评论屏
        itemView.findViewById(ViewIds.rl_comment).setOnClickListener(view -> {
            // 查看是否登陆
            // 未登录跳转到登录页
            if (isLogined()) {
                // The dialog opens before selectedIndex is set, but the posted comment arrives
                // later through the observer, when selectedIndex is already -1, so it becomes a
                // new main comment. replyId 0 and an empty nickname select the general hint.
                showCommentInput(itemCount,0,"");
                //主评论
                selectedIndex = -1;
            } else {
                // Users without an account name are sent to the login screen, and no input dialog
                // opens.
                ActivityRouter.startEmptyContentActivity(getContext(), "com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment");
            }
        });
        ImageView closeImg = itemView.findViewById(ViewIds.closeImg);
        closeImg.setOnClickListener(view -> {
            dismiss();
        });
    }

    public CommentInputDialog inputDialog;

    /**
     * An empty nickname gives the general prompt, any other a reply hint with that nickname. The
     * send callback captures this call's itemCount and replyId, so each dialog posts to the
     * comment chosen when it opened.
     */
    public final void showCommentInput(int itemCount, int replyId, String replyNickName) {
        String hinName;
        if (TextUtils.isEmpty(replyNickName)) {
            hinName = "留下您的精彩评论吧~";
        } else {
            hinName = "回复  " + replyNickName;
        }
        // 展示评论输入框
        inputDialog = new CommentInputDialog();
        Bundle args = new Bundle();
        args.putString("name", hinName);
        inputDialog.setArguments(args);
        inputDialog.setSendListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                // 发送评论
                viewModel.replyToComment(itemCount, replyId, content);
            }
        });
        inputDialog.show(getFragmentManager(), " InputComment");
    }

    /**
     * Logged in means an account exists and its userName is non-empty.
     */
    public boolean isLogined() {
        Account account = AccountManager.getInstance().getAccount();
        if (account != null && !TextUtils.isEmpty(account.userName)) {
            return true;
        } else {
            return false;
        }
    }

}
