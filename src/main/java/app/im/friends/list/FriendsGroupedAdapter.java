/*
 * Builds the grouped friends screen as one RecyclerView list: a search row, two icon rows, the
 * pending new-friend requests, the friends in letter sections, and a footer with the friend count
 * when there is at least one friend. Every position is computed from the sizes of the two lists,
 * so the lists must not change size without a notify call. Request rows and friend rows share one
 * view type and holder; onBindViewHolder runs both bind methods and each returns early outside its
 * own range. isSameSection tells SectionedAdapter callers whether a row belongs to the same
 * section as the row after it.
 */
package app.im.friends.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.im.model.entity.AddNewFriends;
import com.fenlatro.app.im.model.entity.Friends;
import com.fenlatro.app.im.ui.fragment.addfriends.AddFriendsFragment;
import com.fenlatro.app.im.ui.view.RoundNumber;

import app.ui.ids.DrawableRes;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.SectionedAdapter;
import app.ads.ImageLoader;

import java.util.ArrayList;

public class FriendsGroupedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionedAdapter {
    public ArrayList<Friends> friends;
    public ArrayList<AddNewFriends> newFriends;

    public Context context;
    /**
     * View type for request and friend rows; types 0 to 2 are the three fixed top rows.
     */
    public int itemType = 3;

    /**
     * View type of the footer count row, used only when the friend list is non-empty.
     */
    public int bottomType = 4;

    /**
     * Starts with an empty request list, so only the fixed rows, friends and footer appear.
     */
    public FriendsGroupedAdapter(ArrayList<Friends> friends, Context context) {
        this.context = context;
        this.friends = friends;
        newFriends = new ArrayList<AddNewFriends>();
    }

    public FriendsGroupedAdapter(ArrayList<Friends> friends, ArrayList<AddNewFriends> newFriends, Context context) {
        this.context = context;
        this.friends = friends;
        this.newFriends = newFriends;
    }

    /**
     * Shows the letter header only if the trimmed firstPinyin starts with an uppercase A to Z or
     * '#'; firstPinyin must hold at least one non-space character or charAt(0) throws.
     */
    public final void updateHeader(GroupedFriendViewHolder holder, Friends friends) {
        char c = friends.firstPinyin.trim().charAt(0);
        if ((c >= 'A' && c <= 'Z') || c == '#'){
            holder.header.setVisibility(View.VISIBLE);
        }else{
            holder.header.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSameSection(int position) {
        if (position == 0) {
            return false;
        }else if (position == 1) {
            // Row 1 is grouped with row 2, and row 2 closes the top block.
            return true;
        }else if (position == 2) {
            return false;
        }
        if (position == getItemCount() - 1) {
            return false;
        }

        // Request rows always report the same section.
        if (position < newFriends.size() + 3) {
            return true;
        }

        // Subtracting n here and 3 below maps a position to its friends index.
        int index = position - newFriends.size();

        final Friends current = friends.get(index - 3);

        // With the footer already handled, this catches the last friend row, which has no next
        // friend to compare.
        if (position >= getItemCount() - 2) {
            return true;
        }
        final Friends next = friends.get(index - 2);

        return TextUtils.equals(current.firstPinyin, next.firstPinyin);
    }

    @Override
    public int getItemCount() {
        // Example: 2 requests and 5 friends give 2+4+5=11 rows; with no friends the footer is
        // dropped and 2 requests give 2+3=5 rows.
        int count = newFriends.size();

        if (friends != null && friends.size() > 0) {
            count = count + 4 + friends.size();
        }else {
            count = count + 3;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 0;
        }else if (position == 1) {
            return 1;
        }else if (position == 2) {
            return 2;
        }

        // Footer type only when friends exist; otherwise the last row is a request row or a fixed
        // row.
        if (hasFriends() && position == getItemCount() - 1) {
            return bottomType;
        }
        return itemType;
    }

    public boolean hasFriends() {
        return friends != null && !friends.isEmpty();
    }

    public interface GroupedItemClickListener {
        void onItemClick(int position, Friends friends, View view);
    }
    public GroupedItemClickListener itemClickListener;
    public void setOnItemClickListener(GroupedItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            GroupedSearchViewHolder groupedSearchViewHolder = (GroupedSearchViewHolder) holder;
            groupedSearchViewHolder.searchText.setText(StringRes.search);
            groupedSearchViewHolder.searchText.setOnClickListener(v -> {
                //点击搜索
                itemClickListener.onItemClick(position, null, v);
            });
        }else if (position == 1){
            IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) holder;
            iconTextViewHolder.icon.setImageResource(DrawableRes.haoyoutuijian);
            iconTextViewHolder.name.setText(StringRes.im_add_friends_title);
            iconTextViewHolder.name.setOnClickListener(v -> {
                //点击新的朋友
                itemClickListener.onItemClick(position, null, v);
            });
        }else if (position == 2){
            IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) holder;
            iconTextViewHolder.icon.setImageResource(DrawableRes.tongxunluhaoyou);
            iconTextViewHolder.name.setText(StringRes.local_fiends);
            iconTextViewHolder.name.setOnClickListener(v -> {
                //点击通讯录好友
                itemClickListener.onItemClick(position, null, v);
            });
        }else if (hasFriends() && position == getItemCount() - 1) {
            CountViewHolder viewHolder = (CountViewHolder) holder;
            // Fills the contact_count format string with the friend count as text.
            viewHolder.countText.setText(String.format(context.getString(StringRes.contact_count), String.valueOf(friends.size())));
        }else{
            final GroupedFriendViewHolder viewHolder = (GroupedFriendViewHolder) holder;
            // Both binders run on the shared holder; bindNewFriendItem acts only below n+3 and
            // bindFriendItem only from n+3 on.
            bindNewFriendItem(position, viewHolder);
            bindFriendItem(position, viewHolder);
        }
    }

    /**
     * Friend rows show remarkName when it is not empty, else nickName.
     */
    public final void bindFriendItem(int position, GroupedFriendViewHolder friendViewHolder) {
        if (friends != null && friends.size() > 0) {

            //先判断是否有新朋友
            if (position < newFriends.size() + 3) {
                return;
            }

            int index = position - newFriends.size();

            final Friends friends = this.friends.get(index - 3);
            friendViewHolder.header.setText(friends.firstPinyin);

            if (!TextUtils.isEmpty(friends.remarkName)) {
                friendViewHolder.name.setText(friends.remarkName);
            } else {
                friendViewHolder.name.setText(friends.nickName);
            }

            // Holders are shared with request rows of the same view type, so the badge a recycled
            // request row showed is hidden here.
            friendViewHolder.noteNumber.setVisibility(View.GONE);

            // The first friend row lets updateHeader decide its header; later rows show a header
            // only when firstPinyin differs from the previous friend's, tagging the item view 1
            // with a header and 2 without.
            if (index - 3 == 0) {
                friendViewHolder.header.setText(friends.firstPinyin);
                updateHeader(friendViewHolder, friends);
            } else {
                // index - 4 is the previous friend: with n=2, position 6 gives index 4, current
                // friends[1], previous friends[0].
                if (!TextUtils.equals(friends.firstPinyin, this.friends.get(index - 4).firstPinyin)) {
                    friendViewHolder.header.setVisibility(View.VISIBLE);
                    friendViewHolder.header.setText(friends.firstPinyin);
                    friendViewHolder.itemView.setTag(1);
                } else {
                    friendViewHolder.header.setVisibility(View.GONE);
                    friendViewHolder.itemView.setTag(2);
                }
            }

            friendViewHolder.container.setOnClickListener(v -> {
                // Passes the friend but a null view, unlike the top rows, which pass the clicked
                // view.
                itemClickListener.onItemClick(position, friends, null);
            });

            ImageLoader.load(context, friends.avatar, friendViewHolder.avatar);
            friendViewHolder.itemView.setContentDescription(friends.firstPinyin);
        }
    }

    /**
     * Request rows share one header, shown only above the first request, and every request row
     * shows a badge reading 1.
     */
    public final void bindNewFriendItem(int position, GroupedFriendViewHolder friendViewHolder) {
        if (newFriends != null && newFriends.size() > 0) {
            if (position >= newFriends.size() + 3) {
                return;
            }

            // Example: position 3 is request 0 and carries the header; position 4 is request 1
            // with the header hidden.
            int index = position - 3;
            final AddNewFriends friends = this.newFriends.get(index);
            friendViewHolder.header.setText(StringRes.im_addfriends_top);

            if (!TextUtils.isEmpty(friends.remarkName)) {
                friendViewHolder.name.setText(friends.remarkName);
            } else {
                friendViewHolder.name.setText(friends.nickName);
            }

            friendViewHolder.noteNumber.setVisibility(View.VISIBLE);
            friendViewHolder.noteNumber.setMessage("1");

            if (index == 0) {
                friendViewHolder.header.setText(StringRes.im_addfriends_top);
                friendViewHolder.header.setVisibility(View.VISIBLE);
            } else {
                friendViewHolder.header.setVisibility( View.GONE);
                friendViewHolder.itemView.setTag(2);
            }

            friendViewHolder.container.setOnClickListener(v -> {
                // Tapping a request opens the intent from AddFriendsFragment.getIntent instead of
                // calling the item listener.
                context.startActivity(AddFriendsFragment.getIntent(context));
            });

            ImageLoader.load(context, friends.avatar, friendViewHolder.avatar);
            friendViewHolder.itemView.setContentDescription(friends.firstPinyin);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.common_search, parent, false);
            viewHolder = new GroupedSearchViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.ico_tv_item, parent, false);
            viewHolder = new IconTextViewHolder(v);
        }else  if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.ico_tv_item, parent, false);
            viewHolder = new IconTextViewHolder(v);
        }else if (hasFriends() && viewType == bottomType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.contact_buttom_count, parent, false);
            viewHolder = new CountViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_new_friends, parent, false);
            viewHolder = new GroupedFriendViewHolder(v);
        }
        return viewHolder;
    }

    public static class GroupedSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView searchText;
        public GroupedSearchViewHolder(View itemView) {
            super(itemView);
            searchText = (TextView) itemView.findViewById(ViewIds.search);
        }
    }

    public static class IconTextViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView icon;
        public TextView name;
        public IconTextViewHolder(View itemView) {
            super(itemView);
            icon = (RoundImageView) itemView.findViewById(ViewIds.icon_tv_iv);
            name = (TextView) itemView.findViewById(ViewIds.icon_tv_name);
        }
    }

    /**
     * One holder for request and friend rows; noteNumber is the badge shown only on request rows.
     */
    public static class GroupedFriendViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;

        public RoundImageView avatar;

        public TextView name;

        public TextView header;

        public RoundNumber noteNumber;

        public GroupedFriendViewHolder(View itemView) {
            super(itemView);

            avatar = (RoundImageView) itemView.findViewById(ViewIds.friends_new_list_item_ico);
            header = (TextView) itemView.findViewById(ViewIds.friends_new_header);
            name = (TextView) itemView.findViewById(ViewIds.friends_new_list_item_name);
            container = (RelativeLayout) itemView.findViewById(ViewIds.friends_new_parent);
            noteNumber = (RoundNumber) itemView.findViewById(ViewIds.note_number);
        }
    }

    public static class CountViewHolder extends RecyclerView.ViewHolder {
        public TextView countText;
        public CountViewHolder(View itemView) {
            super(itemView);
            countText = (TextView) itemView.findViewById(ViewIds.contact_buttom_count);
        }
    }
}
