/*
 * Binds a sectioned, checkable friend list for choosing group members, followed by one thin footer
 * row. Friends in selectedAccounts are shown locked and checked. Other friends toggle their check
 * box on tap and report the click to the listener, while selectedFriends only decides the initial
 * check state. Section headers appear wherever the first-pinyin letter changes from the row
 * before, and isSameSection exposes the same grouping to the SectionedAdapter caller.
 */
package app.group.create.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.im.model.entity.Friends;

import project.client.main.R;
import app.base.SectionedAdapter;
import app.ads.ImageLoader;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionedAdapter {

    public List<Friends> friends;

    public List<Friends> selectedFriends;

    public OnContactClickListener listener;

    public Context context;

    /**
     * Accounts that are fixed as already chosen, matched against each friend's account field
     * during binding.
     */
    public List<String> selectedAccounts;

    public ContactListAdapter(List<Friends> friends, Context context,List<Friends> selectedFriends) {
        this.friends = friends;
        this.context = context;
        this.selectedFriends = selectedFriends;
    }

    public interface OnContactClickListener {
        void onItemClick(int pos, Friends friend);
    }

    public final boolean hasFriends() {
        return friends != null && !friends.isEmpty();
    }

    public void setSelectedAccounts(List<String> selectedAccounts) {
        this.selectedAccounts = selectedAccounts;
    }
    /**
     * With 3 friends the count is 4: row 3 (the footer) gives false, rows 0 and 1 compare their
     * letter with the next row, and row 2 gives false because it is not below 4 - 2.
     */
    @Override
    public boolean isSameSection(int pos) {
        if (pos == getItemCount() - 1) {
            return false;
        }
        Friends friend = friends.get(pos);
        if( pos < getItemCount() - 2){
            Friends friend2 = friends.get(pos+1);

            if(TextUtils.equals(friend.getFirstPinyin(), friend2.getFirstPinyin())){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    // one extra row at the end for the footer
    @Override
    public int getItemCount() {
        // With no friends the count is 0, not 1, so an empty list also shows no footer.
        return friends != null && friends.size() > 0 ? friends.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and type 0 a contact; onCreateViewHolder uses the same rule to
        // choose the layout.
        if (hasFriends() && position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    public void setOnItemClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (friends != null && friends.size()>0) {

            if(position == getItemCount() - 1){
                FooterViewHolder vh = (FooterViewHolder) holder;

                // The layout-params height set next replaces this value when the row is laid out.
                vh.countView.setHeight(5);
                // keep the footer row only a few pixels high
                ViewGroup.LayoutParams linearParams = vh.countView.getLayoutParams();
                linearParams.height = 3;
                vh.countView.setLayoutParams(linearParams);
                return;
            }

            Friends friend = friends.get(position);
            ContactViewHolder vh = (ContactViewHolder) holder;
            vh.header.setText(friend.getFirstPinyin());
            if(!TextUtils.isEmpty(friend.getRemarkName())){
                vh.nameView.setText(friend.getRemarkName());
            }else if(!TextUtils.isEmpty(friend.getNickName())){
                vh.nameView.setText(friend.getNickName());
            }else {
                vh.nameView.setText(friend.getUserName());
            }
            ImageLoader.load(context, friend.getAvatar(), vh.avatarView);

            // Locked rows get a fixed colour, a disabled checked box, and no click listener set in
            // this branch.
            if(selectedAccounts != null && selectedAccounts.contains(friend.account)){
                vh.parent.setBackgroundColor(ContextCompat.getColor(context, R.color.del_member_owner));
                vh.parent.setClickable(false);
                vh.container.setBackgroundColor(ContextCompat.getColor(context, R.color.del_member_owner));

                vh.checkBox.setChecked(true);
                vh.checkBox.setEnabled(false);
            }else {
                vh.checkBox.setEnabled(true);
                vh.parent.setClickable(true);
                // Rows are recycled, so this branch restores clickability and the selector
                // backgrounds that a locked row may have replaced.
                vh.parent.setBackgroundResource(R.drawable.group_name_selector);
                vh.container.setBackgroundResource(R.drawable.list_item_bg_selector);

                if(selectedFriends.contains(friend)){
                    vh.checkBox.setChecked(true);
                }else {
                    vh.checkBox.setChecked(false);
                }

                // Reads the holder's current layout position at tap time rather than the bound
                // position, then flips the box after the listener has run.
                vh.parent.setOnClickListener(v -> {
                    listener.onItemClick(vh.getLayoutPosition(), friend);
                    vh.checkBox.setChecked(!vh.checkBox.isChecked());
                });
            }

            // A header is shown on row 0 and wherever the letter differs from the previous row;
            // the item tag records 1 for a section start or 2 for a row inside a section.
            if (position == 0) {
                vh.header.setText(friend.getFirstPinyin());
                vh.header.setVisibility(View.VISIBLE);
            } else if (!TextUtils.equals(friend.getFirstPinyin(), friends.get(position - 1).getFirstPinyin())) {
                vh.header.setVisibility(View.VISIBLE);
                vh.header.setText(friend.getFirstPinyin());
                vh.itemView.setTag(1);
            } else {
                vh.header.setVisibility(View.GONE);
                vh.itemView.setTag(2);
            }
            // The content description carries the section letter, so each row exposes its letter.
            vh.itemView.setContentDescription(friend.getFirstPinyin());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer layout is chosen only when friends exist, which matches getItemViewType.
        if (hasFriends() && 1 == viewType) {

            return new FooterViewHolder(LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.contact_buttom_count, parent, false));
        }

        return new ContactViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.list_group_item, parent, false));
    }


    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parent;

        public ImageView avatarView;

        public TextView header;

        public TextView nameView;

        public CheckBox checkBox;

        public RelativeLayout container;

        public ContactViewHolder(View view) {
            super(view);
            parent = (LinearLayout) view.findViewById(R.id.create_group_parent);
            avatarView = (ImageView) view.findViewById(R.id.iv_group_header);
            header = (TextView) view.findViewById(R.id.group_header);
            nameView = (TextView) view.findViewById(R.id.tv_friends_name);
            checkBox = (CheckBox) view.findViewById(R.id.group_ck);
            container = (RelativeLayout)view.findViewById(R.id.friends_new_parent);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView countView;

        public FooterViewHolder(View view) {
            super(view);
            countView = (TextView) view.findViewById(R.id.contact_buttom_count);

        }
    }
}
