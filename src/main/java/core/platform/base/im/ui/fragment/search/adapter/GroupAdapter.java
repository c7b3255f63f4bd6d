/*
 * Adapts the shared group list to a ListView. It reuses the friend row layout to show each group's
 * name, with the keyword in red, and its logo. The list is read live, so the code that fills it
 * must call notifyDataSetChanged, and the colouring comes from FriendsAdapter.highlight.
 */
package core.platform.base.im.ui.fragment.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.R;
import com.fenlatro.app.im.model.entity.ImGroup;

import java.util.List;

import app.ads.ImageLoader;

/** Groups found by a search (the search and new search screens): logo and name, the keyword highlighted. */
public class GroupAdapter extends BaseAdapter {
    public final Context context;
    public final List<ImGroup> groups;
    public String keyword = "";

    public GroupAdapter(Context context, List<ImGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
        // A row is inflated only when the ListView offers no recycled view. A reused row has both
        // its name and logo overwritten, so no earlier group shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forward_target, parent, false);
        }
        ImGroup g = groups.get(position);
        ((TextView) convertView.findViewById(R.id.forward_item_name)).setText(FriendsAdapter.highlight(g.groupName, keyword));
        ImageLoader.loadAvatar(context, g.groupLogo, (ImageView) convertView.findViewById(R.id.forward_item_avatar));
        return convertView;
    }
}
