/*
 * Shows the given group list with one row per group, binding the name and loading the logo through
 * ImageLoader. The list is held by reference, so changes the presenters make appear after
 * notifyDataSetChanged.
 */
package common.lib.core.im.ui.fragment.contact.item.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import app.ads.ImageLoader;
import common.lib.core.im.ui.fragment.contact.item.group.GroupListPresenter;
import lib.common.app.R;

/** One row per group: logo and name. */
public class GroupListAdapter extends BaseAdapter {
    public Context context;
    /**
     * The same list object the caller passed, not a copy.
     */
    public List<ImGroup> groups;
    public GroupListPresenter presenter;

    public GroupListAdapter(Context context, List<ImGroup> groups, GroupListPresenter presenter) {
        this.context = context;
        this.groups = groups;
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles the given row when there is one and inflates item_group_list otherwise.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false);
        ImGroup group = groups.get(position);
        ((TextView) view.findViewById(R.id.group_list_name)).setText(group.groupName);
        // The logo is requested again on every bind, recycled rows included.
        ImageLoader.loadAvatar(context, group.groupLogo, (ImageView) view.findViewById(R.id.group_list_logo));
        return view;
    }
}
