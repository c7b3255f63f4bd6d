/*
 * Fills a ListView with friend search results, showing each friend's avatar, nickname and a check
 * box ticked when the friend is in the shared selectedFriends list. Row views are reused through a
 * holder stored in the view's tag, so each call only rebinds data.
 */
package app.group.create.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.im.model.entity.Friends;

import project.client.main.R;
import app.ads.ImageLoader;

import java.util.List;

public class SearchFriendsAdapter extends BaseAdapter {

    public List<Friends> friends;

    public List<Friends> selectedFriends;

    public SearchFriendsAdapter(List<Friends> friends,List<Friends> selectedFriends) {
        this.friends = friends;
        this.selectedFriends = selectedFriends;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows; getItem and getView index the list directly.
        return friends != null ? friends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchFriendViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and the holder is stored as
        // its tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            holder = new SearchFriendViewHolder();
            convertView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search4group, null, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_search_friends_name);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.group_search_ck);
            holder.avatarView = (RoundImageView)convertView.findViewById(R.id.group_search_ico);
            holder.parent = (RelativeLayout) convertView.findViewById(R.id.search_friends_parent);
            convertView.setTag(holder);
        }else {

            holder = (SearchFriendViewHolder) convertView.getTag();
        }

        Friends friend = friends.get(position);

        // Membership uses the list's contains check, so a match depends on how Friends defines
        // equality.
        boolean selected = selectedFriends.contains(friend);

        holder.checkBox.setChecked(selected);
        // A non-focusable check box lets the row itself take the ListView item click, so selection
        // is handled at row level.
        holder.checkBox.setFocusable(false);
        holder.checkBox.setFocusableInTouchMode(false);
        ImageLoader.load(parent.getContext(), friend.avatar, holder.avatarView);
        // Only the nickname is shown here, with no remark or user-name fallback.
        holder.nameView.setText(friend.getNickName());

        return convertView;
    }

    public static class SearchFriendViewHolder {

        public RelativeLayout parent;

        public CheckBox checkBox;

        public RoundImageView avatarView;

        public TextView nameView;
    }
}
