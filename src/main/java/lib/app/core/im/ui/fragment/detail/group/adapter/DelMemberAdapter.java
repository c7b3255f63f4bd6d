/*
 * Lists group members as rows of avatar, nickname and check box, for choosing whom to remove.
 * Checked state is kept in a set by member rather than in the views, so recycled rows show the
 * right state. A row tap hands the box and its member to the listener, then records whatever state
 * the box has once the listener returns.
 */
package lib.app.core.im.ui.fragment.detail.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.im.model.entity.GroupMember;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ads.ImageLoader;
import lib.common.app.R;

/** Rows of group members with a check box; a tap on the row reports its box and member. */
public class DelMemberAdapter extends BaseAdapter {

    public interface OnCheckListener {
        void onCheck(CheckBox checkBox, GroupMember member);
    }

    public Context context;
    public List<GroupMember> members;
    public OnCheckListener listener;
    /**
     * Members whose box was checked after their last tap; getView reads this set to restore a
     * recycled row's box.
     */
    private final Set<GroupMember> checkedMembers = new HashSet<>();

    public DelMemberAdapter(Context context, List<GroupMember> members) {
        this.context = context;
        this.members = members;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_group_member_check, parent, false);
        GroupMember member = members.get(position);
        CheckBox checkBox = view.findViewById(R.id.member_check_box);
        checkBox.setChecked(checkedMembers.contains(member));
        ((TextView) view.findViewById(R.id.member_check_name)).setText(member.nickName);
        ImageLoader.loadAvatar(context, member.avatar, (ImageView) view.findViewById(R.id.member_check_avatar));
        view.setOnClickListener(v -> {
            // Without a listener a tap does nothing, and the set is left as it was.
            if (listener != null) {
                listener.onCheck(checkBox, member);
                // The listener may change the box, and the set follows its state after the call: a
                // checked box adds the member, an unchecked one removes it.
                if (checkBox.isChecked()) {
                    checkedMembers.add(member);
                } else {
                    checkedMembers.remove(member);
                }
            }
        });
        return view;
    }
}
