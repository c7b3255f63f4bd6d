/*
 * Shows a plain friends list in a RecyclerView: a search row at position 0, then one row per
 * friend, with a letter header wherever firstPinyin changes. Position p above zero maps to
 * friends[p - 1], and the count is the number of friends plus one, so with no friends only the
 * search row shows. isSameSection tells SectionedAdapter callers whether a row shares the next
 * row's firstPinyin, and onBindViewHolder uses the same comparison against the previous friend to
 * decide headers. Clicks go to one listener set through setOnItemClickListener.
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
import com.fenlatro.app.im.model.entity.Friends;

import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;
import app.base.SectionedAdapter;
import app.ads.ImageLoader;

import java.util.ArrayList;

public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionedAdapter {
    public Context context;
    public ArrayList<Friends> friends;
    /**
     * View type of friend rows; the search row uses 0.
     */
    public int itemType = 3;

    public FriendsListAdapter(ArrayList<Friends> friends, Context context) {
        this.context = context;
        this.friends = friends;
    }

    /**
     * Shows the header only if the trimmed firstPinyin starts with an uppercase A to Z or '#';
     * firstPinyin needs at least one non-space character or charAt(0) throws.
     */
    public final void updateHeader(FriendViewHolder holder, Friends friends) {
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
        }
        if (position == getItemCount() - 1) {
            return false;
        }

        final Friends current = friends.get(position -1);

        if (position >= getItemCount() - 1) {
            return true;
        }
        final Friends next = friends.get(position);

        return TextUtils.equals(current.firstPinyin, next.firstPinyin);
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the search row; a null or empty list both give a count of 1.
        int count = 1;
        if (friends != null && friends.size() > 0) {
            count = count + friends.size();
        }

        return (count);
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 0;
        }
        return itemType;
    }

    public interface ItemClickListener {
        void onItemClick(int position, Friends friends, View view);
    }
    public ItemClickListener itemClickListener;
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row 0 always binds the search box; its listener gets a null friend and the clicked view.
        if (position == 0) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            searchViewHolder.searchText.setText(StringRes.search_friends);
            searchViewHolder.searchText.setOnClickListener(v -> {
                //点击搜索
                itemClickListener.onItemClick(position, null, v);
            });
        }else{
            final FriendViewHolder viewHolder = (FriendViewHolder) holder;

            // Friend rows bind nothing when the list is null or empty, though getItemCount then
            // yields only the search row.
            if (friends != null && friends.size() > 0) {

                final Friends friends = this.friends.get(position - 1);
                viewHolder.header.setText(friends.firstPinyin);

                if (!TextUtils.isEmpty(friends.remarkName)) {
                    viewHolder.name.setText(friends.remarkName);
                } else {
                    viewHolder.name.setText(friends.nickName);
                }

                // The first friend uses updateHeader; later rows show a header and tag 1 when
                // firstPinyin differs from friends[position - 2], the previous friend, else hide
                // it and tag 2. Example: A, A, B shows headers at positions 1 and 3.
                if (position - 1 == 0) {
                    viewHolder.header.setText(friends.firstPinyin);
                    updateHeader(viewHolder, friends);
                } else {
                    if (!TextUtils.equals(friends.firstPinyin, this.friends.get(position -2).firstPinyin)) {
                        viewHolder.header.setVisibility(View.VISIBLE);
                        viewHolder.header.setText(friends.firstPinyin);
                        viewHolder.itemView.setTag(1);
                    } else {
                        viewHolder.header.setVisibility(View.GONE);
                        viewHolder.itemView.setTag(2);
                    }
                }

                viewHolder.container.setOnClickListener(v -> {
                    // Reports the bound position, which counts the search row, so the friend's
                    // index is position - 1.
                    itemClickListener.onItemClick(position, friends, null);
                });

                ImageLoader.load(context, friends.avatar, viewHolder.avatar);
                viewHolder.itemView.setContentDescription(friends.firstPinyin);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only two holder kinds: search for type 0 and a friend row for any other type.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.common_search, parent, false);
            viewHolder = new SearchViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_new_friends, parent, false);
            viewHolder = new FriendViewHolder(v);
        }
        return viewHolder;
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView searchText;
        public SearchViewHolder(View itemView) {
            super(itemView);
            searchText = (TextView) itemView.findViewById(ViewIds.search);
        }
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;

        public RoundImageView avatar;

        public TextView name;

        public TextView header;

        public FriendViewHolder(View itemView) {
            super(itemView);

            avatar = (RoundImageView) itemView.findViewById(ViewIds.friends_new_list_item_ico);
            header = (TextView) itemView.findViewById(ViewIds.friends_new_header);
            name = (TextView) itemView.findViewById(ViewIds.friends_new_list_item_name);
            container = (RelativeLayout) itemView.findViewById(ViewIds.friends_new_parent);
        }
    }
}
