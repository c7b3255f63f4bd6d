/*
 * Shows user search results from SearchBean as rows with a nickname and an AvatarView image.
 * LayoutRes.dysearch_item is inflated only when no recycled row is offered, and its two child
 * views are cached in a SearchHolder kept as the row's tag. The list is held by reference and read
 * by position in getCount, getItem and getView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlatro.video.app.mainui.bean.SearchBean;
import com.fenlatro.video.app.mainui.ui.AvatarView;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ads.ImageLoader;

import java.util.List;

//用户搜索
public class SearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list, not a copy. Positions index straight into it.
     */
    private List<SearchBean> items;

    public SearchAdapter(Context context,List<SearchBean> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHolder holder;
        View view;
        // Only a fresh row is inflated and searched for its views. Recycled rows reuse the holder
        // in their tag.
        if(convertView == null){
            holder = new SearchHolder();
            view = LayoutInflater.from(context).inflate(LayoutRes.dysearch_item, parent, false);
            holder.nameView = (TextView) view.findViewById(ViewIds.nameTextView);
            // The view with id iv_avatar in dysearch_item must be an AvatarView, or this cast
            // throws ClassCastException.
            holder.avatarView = (AvatarView) view.findViewById(ViewIds.iv_avatar);
            view.setTag(holder);
        }else{
            holder = (SearchHolder) convertView.getTag();
            view = convertView;
        }

        SearchBean item = items.get(position);
        // Both name and avatar are set on every bind, so recycled rows do not keep the previous
        // result's name.
        holder.nameView.setText(item.getNickname());
        ImageLoader.load(context, item.getAvatar(), holder.avatarView);

        return view;
    }

    /**
     * Keeps the row's two views so that binds skip findViewById.
     */
    public class SearchHolder {

        private AvatarView avatarView;
        private TextView nameView;

    }
}
