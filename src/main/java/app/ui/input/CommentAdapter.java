/*
 * Binds a list of ReplayBean.ListBean comments into RecyclerView rows, each showing author name,
 * formatted time, like count, styled content, avatar and up to two nested replies. Row gestures
 * become CommentActionListener callbacks: tapping the like icon toggles the like on the bean and
 * row first and then reports onLike, tapping the content reports onReply, and long-pressing an
 * owned comment opens a delete dialog whose confirm view reports onDelete. clickedPosition records
 * the last row acted on. The adapter keeps the caller's list reference, so changes made by its
 * owner appear on the next bind.
 */
package app.ui.input;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.ActivityRouter;
import com.fenlatro.app.lg4e.entity.Account;
import com.fenlatro.app.ui.view.NoScrollListView;
import com.fenlatro.video.app.mainui.bean.ReplayBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.ImageLoader;
import app.ads.TimeFormatter;
import app.core.base.AccountManager;
import app.common.SpanUtils;
import app.mall.spec.popup.DeleteConfirmDialog;
import app.ui.adapter.ReplyAdapter;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder index into it
     * directly.
     */
    public List<ReplayBean.ListBean> replies;

    /**
     * Set to the row's bound position before a like, reply or delete callback, and also when a
     * like tap is redirected to login.
     */
    public int clickedPosition;
    /**
     * Each method receives the adapter position captured when the row was bound.
     */
    public interface CommentActionListener {
        void onLike(int position);
        void onDelete(int position);
        void onReply(int position);
    }

    public Context context;
    /**
     * May be null; every call site checks it, so with no listener a like only changes the row
     * locally and the other actions do nothing.
     */
    public CommentActionListener listener;

    public CommentAdapter(Context context, List<ReplayBean.ListBean> dataList) {
        this.context = context;
        this.replies = dataList;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CommentViewHolder(inflater, parent);
    }

    /**
     * When false, a like tap by a logged-in user changes nothing: no icon, no count, no callback.
     */
    public boolean likeEnabled = true;

    /**
     * A null account or an empty userName both count as logged out.
     */
    public boolean isLoggedIn(){
        Account userInfo = AccountManager.getInstance().getAccount();
        return userInfo != null && !TextUtils.isEmpty(userInfo.userName);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        final ReplayBean.ListBean replay = replies.get(position);

        holder.nameView.setText(replay.getFrom_nickname());
        // getW_time is treated as seconds; the 1000L literal makes the multiplication long, so
        // large second values become milliseconds without int overflow.
        holder.timeView.setText(TimeFormatter.formatDateTime(replay.getW_time() * 1000L));

        holder.likeCountView.setText(replay.getLikeNumber() + "");
        SpannableString spannableString = SpanUtils.buildSpannable(1,context,holder.contentView.getTextSize(), replay.getContent());
        holder.contentView.setText(spannableString);

        ImageLoader.load(context,replay.getLogo(),holder.headImage);

        // is_thumb of 1 shows the liked icon; any other value shows the plain one.
        if(replay.getIs_thumb() == 1){
            holder.likeIcon.setBackgroundResource(DrawableIds.ic_zan_on);
        }else {
            holder.likeIcon.setBackgroundResource(DrawableIds.ic_zan);
        }


        // 处理点赞点击
        holder.likeIcon.setOnClickListener(v -> {
            clickedPosition = position;
            if (!isLoggedIn()) {
                // Not logged in: the login fragment is opened by class name and the tap stops
                // here, so is_thumb and the count stay unchanged.
                ActivityRouter.startEmptyContentActivity(context,"com.fenlatro.app.lg4e.ui.fragment.login.LoginFragment"); // 打开登录页
                return;
            }

            if (likeEnabled) {
                // Only 0 counts as not liked; any other value is treated as liked and decremented.
                // Example: count 5 with is_thumb 0 becomes 6 and 1, and a second tap returns it to
                // 5 and 0.
                if(replay.getIs_thumb() == 0){
                    holder.likeIcon.setBackgroundResource(DrawableIds.ic_zan_on);
                    replay.setLike_number(replay.getLikeNumber()+1);
                    holder.likeCountView.setText(replay.getLikeNumber() + "");
                    replay.setIs_thumb(1);
                }else {
                    holder.likeIcon.setBackgroundResource(DrawableIds.ic_zan);
                    replay.setLike_number(replay.getLikeNumber()-1);
                    holder.likeCountView.setText(replay.getLikeNumber() + "");
                    replay.setIs_thumb(0);
                }

                if (listener != null) {
                    listener.onLike(clickedPosition);
                }
            }
        });

        holder.contentView.setOnClickListener(v -> {
            clickedPosition = position;
            if (listener != null) {
                listener.onReply(position);
            }
        });

        holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only is_owner 1 opens the delete dialog; returning true for every comment
                // consumes the long press, so no click reply follows it.
                if(replay.getIs_owner() == 1){
                    clickedPosition = position;
                    showDeleteDialog(position);
                }
                return true;
            }
        });

        List subreplys = replay.getSubreplys();
        // Receives the first two nested replies when there are more than two.
        List list1 = new ArrayList<>();
        // Reset first because holders are recycled; a row without replies must not keep the
        // previous row's visible views.
        holder.lookAllView.setVisibility(View.GONE);
        holder.subReplyList.setVisibility(View.GONE);

        // A new ReplyAdapter on every bind, so an expanded reply list collapses again whenever the
        // row is rebound.
        ReplyAdapter replyAdapter = new ReplyAdapter(context);

        if(subreplys != null && subreplys.size() > 0){
            holder.subReplyList.setVisibility(View.VISIBLE);

            holder.subReplyList.setAdapter(replyAdapter);

            // Example: 5 replies show the first 2 and the label "查看全部5条评论"; 2 or fewer show all of
            // them with the label hidden.
            if(subreplys.size() > 2){
                list1.clear();
                for(int i=0;i<2;i++){
                    list1.add(subreplys.get(i));
                }

                holder.lookAllView.setVisibility(View.VISIBLE);
                holder.lookAllView.setText("查看全部"+subreplys.size()+"条评论");

                replyAdapter.setReplies(list1);
            }else {
                replyAdapter.setReplies(subreplys);
            }

            replyAdapter.notifyDataSetChanged();
        }

        // Long presses on nested replies are consumed and do nothing.
        holder.subReplyList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });

        // The label is only visible when there are more than two replies; tapping it swaps this
        // row's ReplyAdapter to the full list and hides the label.
        holder.lookAllView.setOnClickListener(v -> {
            replyAdapter.setReplies(subreplys);
            replyAdapter.notifyDataSetChanged();
            holder.lookAllView.setVisibility(View.GONE);
        });

    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    /**
     * Only the view with id deleteTv gets a handler; it dismisses the dialog before reporting
     * onDelete with the position passed in.
     */
    public final void showDeleteDialog(int position) {

        View itemView = LayoutInflater.from(context).inflate(LayoutRes.dialog_dele,null);
        final DeleteConfirmDialog dialog = new DeleteConfirmDialog(context,itemView,"");
        dialog.show();
        itemView.findViewById(ViewIds.deleteTv).setOnClickListener(v->{
            dialog.dismiss();
            if(listener != null){
                listener.onDelete(position);
            }
        });
    }

    /**
     * Views are looked up once per inflated row; each cast assumes the id names that view type in
     * the layout, otherwise creation fails with ClassCastException.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView lookAllView;
        public CircleImageView headImage;
        public TextView nameView, timeView, likeCountView, contentView;
        public ImageView likeIcon ;
        public RelativeLayout rootLayout;
        public NoScrollListView subReplyList ;
        public CommentViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(LayoutRes.fragment_item_list_dialog_item, parent, false));

            rootLayout = (RelativeLayout) itemView.findViewById(ViewIds.rl_all);

            lookAllView = (TextView) itemView.findViewById(ViewIds.lookAllTV);

            headImage = (CircleImageView) itemView.findViewById(ViewIds.headImg);
            nameView = (TextView) itemView.findViewById(ViewIds.nameTv);
            timeView = (TextView) itemView.findViewById(ViewIds.dataTv);
            likeCountView = (TextView) itemView.findViewById(ViewIds.zanNmTv);
            contentView = (TextView) itemView.findViewById(ViewIds.titleTv);

            likeIcon = (ImageView) itemView.findViewById(ViewIds.zanImg);
            subReplyList = (NoScrollListView) itemView.findViewById(ViewIds.noScrollist);
        }
    }
}
