/*
 * Grid adapter listing group members, followed by an add cell and, when owner is set, a remove
 * cell. The owner flag comes either from comparing the signed-in account with the group owner or
 * from setOwner.
 */
package base.app.core.im.ui.fragment.detail.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.im.model.entity.GroupMember;
import com.fenlatro.app.lg4e.entity.Account;

import java.util.List;

import app.ads.ImageLoader;
import app.core.base.AccountManager;
import lib.common.app.R;

/** Grid of group members, then an "add" cell, then (for the owner) a "remove" cell. */
public class GroupMemberAdapter extends BaseAdapter {
    public Context context;
    public List<GroupMember> members;
    public boolean owner;

    public GroupMemberAdapter(Context context, List<GroupMember> members) {
        this.context = context;
        this.members = members;
    }

    /** The signed-in user owns the group when its account is groupOwner. */
    public GroupMemberAdapter(Context context, List<GroupMember> members, String groupOwner) {
        this(context, members);
        Account account = AccountManager.getInstance().getAccount();
        // No signed-in account means not owner.
        owner = account != null && TextUtils.equals(account.innerAccount, groupOwner);
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Five members give 6 cells, or 7 for the owner: cells 0–4 are members, 5 is add and 6 is
        // remove.
        return members.size() + (owner ? 2 : 1);
    }

    @Override
    public Object getItem(int position) {
        // The trailing action cells have no item and return null.
        return position < members.size() ? members.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, but both views are looked up on every call.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_group_member_grid, parent, false);
        TextView name = view.findViewById(R.id.member_grid_name);
        ImageView avatar = view.findViewById(R.id.member_grid_avatar);
        if (position < members.size()) {
            GroupMember member = members.get(position);
            // The group nickname wins; an empty one falls back to the member's own nickname.
            name.setText(TextUtils.isEmpty(member.groupNickName) ? member.nickName : member.groupNickName);
            ImageLoader.loadAvatar(context, member.avatar, avatar);
        } else {
            // Clears any name left on a recycled cell. The first slot after the members is add,
            // and the next is remove.
            name.setText("");
            avatar.setImageResource(position == members.size() ? R.drawable.group_member_add : R.drawable.group_member_del);
        }
        return view;
    }
}
