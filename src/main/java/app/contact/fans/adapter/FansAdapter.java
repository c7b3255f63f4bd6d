/*
 * Feeds a RecyclerView with the fans list as a search row, one row per friend, then a count
 * footer. Count, view type, holder creation and binding all share that mapping, in which adapter
 * position p shows list entry p-1. Friend rows show a letter header only where firstPinyin changes
 * from the row above, isSameSection reports that grouping, and clicks from the search and friend
 * rows go to one OnItemClickListener.
 */
package app.contact.fans.adapter;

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

import app.base.SectionedAdapter;
import app.ads.ImageLoader;
import app.ui.ids.ViewIds;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import java.util.ArrayList;

public class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionedAdapter {
    /**
     * Type 0 marks the search row; headerType (2) is used for friend rows and footerType (3) for
     * the count footer.
     */
    private static final int type_header = 0;
    public int headerType = 2;
    public int footerType = 3;
    public Context context;
    /**
     * Kept by reference, not copied, so changes made to the caller's list show up on the next
     * count and bind.
     */
    public ArrayList<Friends> friends;

    /**
     * Must be set before any row is clicked, as the click lambdas call it without a null check.
     */
    public OnItemClickListener itemClickListener;

    public FansAdapter(ArrayList<Friends> friends, Context context) {
        this.context = context;
        this.friends = friends;
    }

    public boolean hasFriends() {
        return friends != null && !friends.isEmpty();
    }

    // The section header is shown only for letters A-Z and '#'
    public final void updateHeader(FriendHolder viewHolder, Friends friends) {
        // Needs a non-null firstPinyin with at least one non-space character, or charAt(0) throws.
        char character = friends.firstPinyin.trim().charAt(0);
        if ((character >= 65 && character <= 90) || character == 35) {
            viewHolder.header.setVisibility(View.VISIBLE);
        } else {
            viewHolder.header.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSameSection(int position) {
        // Row p shows entry p-1, so entries p-1 and p are this row and the next; the result is
        // true when both share a firstPinyin, and false for the search row and footer.
        if (position == getItemCount() - 1) return false;
        if (position == 0) {
            return false;
        }
        Friends preFriends = friends.get(position - 1);
        // With 3 friends, position 3 (the last friend) returns true at the first test, which also
        // keeps friends.get(3) from being read.
        return position >= getItemCount() - 2 || TextUtils.equals(preFriends.firstPinyin, friends.get(position).firstPinyin);
    }

    @Override
    public int getItemCount() {
        // n friends give n+2 rows (search, n friends, footer); an empty or null list gives only
        // the search row. E.g. 3 friends make 5 rows with the footer at 4.
        return ((friends != null && friends.size() > 0) ? friends.size() + 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return type_header;
        } else if (hasFriends() && position == getItemCount() - 1) {
            return footerType;
        } else {
            return headerType;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Friends item, View view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            SearchHeaderHolder searchHeaderHolder = (SearchHeaderHolder) holder;
            searchHeaderHolder.searchText.setText(StringRes.search_fans);
            searchHeaderHolder.searchText.setOnClickListener(view -> itemClickListener.onItemClick(position, null, view));
        } else if (position == getItemCount() - 1) {
            FooterHolder footerHolder = (FooterHolder) holder;
            footerHolder.countText.setText(String.format(context.getString(StringRes.fans_contact_count), String.valueOf(friends.size())));
        } else {
            FriendHolder viewHolder = (FriendHolder) holder;
            if (friends != null && friends.size() > 0) {
                Friends friends = this.friends.get(position - 1);
                viewHolder.header.setText(friends.firstPinyin);
                if (!TextUtils.isEmpty(friends.remarkName)) {
                    viewHolder.name.setText(friends.remarkName);
                } else {
                    viewHolder.name.setText(friends.nickName);
                }

                // The first friend row has no row above, so its header shows only for A-Z or '#'.
                if (position - 1 == 0) {
                    viewHolder.header.setText(friends.firstPinyin);
                    updateHeader(viewHolder, friends);
                } else {
                    // Entry position-2 is the friend on the row above; tag 1 marks a row that
                    // starts a letter group, tag 2 one that continues it.
                    if (!TextUtils.equals(friends.firstPinyin, this.friends.get(position - 2).firstPinyin)) {
                        viewHolder.header.setVisibility(View.VISIBLE);
                        viewHolder.header.setText(friends.firstPinyin);
                        viewHolder.itemView.setTag(1);
                    } else {
                        viewHolder.header.setVisibility(View.GONE);
                        viewHolder.itemView.setTag(2);
                    }

                }
                // Friend clicks pass the friend with a null view; the search row passes a null
                // item with its view.
                viewHolder.parent.setOnClickListener(view -> itemClickListener.onItemClick(position, friends, null));
                ImageLoader.load(context, friends.avatar, viewHolder.avatar);
                viewHolder.itemView.setContentDescription(friends.firstPinyin);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == type_header) {
            return new SearchHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.common_search, parent, false));
        } else if (hasFriends() && viewType == footerType) {
            return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.contact_buttom_count, parent, false));
        }
        return new FriendHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_new_friends, parent, false));
    }

    public static class FriendHolder extends RecyclerView.ViewHolder {
        public RoundImageView avatar;
        public TextView header;
        public TextView name;
        public RelativeLayout parent;

        public FriendHolder(View itemView) {
            super(itemView);
            this.avatar = (RoundImageView) itemView.findViewById(ViewIds.friends_new_list_item_ico);
            this.header = (TextView) itemView.findViewById(ViewIds.friends_new_header);
            this.name = (TextView) itemView.findViewById(ViewIds.friends_new_list_item_name);
            parent = (RelativeLayout) itemView.findViewById(ViewIds.friends_new_parent);
        }
    }

    public static class SearchHeaderHolder extends RecyclerView.ViewHolder {
        public TextView searchText;

        public SearchHeaderHolder(View itemView) {
            super(itemView);
            this.searchText = itemView.findViewById(ViewIds.search);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public TextView countText;

        public FooterHolder(View headerView) {
            super(headerView);
            this.countText = headerView.findViewById(ViewIds.contact_buttom_count);
        }
    }
}
