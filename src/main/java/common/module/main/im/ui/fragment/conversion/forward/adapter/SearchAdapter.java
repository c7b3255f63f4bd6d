/*
 * Binds the search results list it is given, one row per match with name and avatar. Each name
 * passes through FriendsAdapter.highlight with the current keyword.
 */
package common.module.main.im.ui.fragment.conversion.forward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.R;
import com.fenlatro.app.im.model.entity.SearchEntity;

import java.util.List;

import app.ads.ImageLoader;
import core.platform.base.im.ui.fragment.search.adapter.FriendsAdapter;

/** Forward targets matching the keyword, the keyword highlighted in each name. */
public class SearchAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Held by reference and never modified here.
     */
    public final List<SearchEntity> results;
    public String keyword = "";

    public SearchAdapter(Context context, List<SearchEntity> results) {
        this.context = context;
        this.results = results;
    }

    /**
     * Only stores the keyword. Rows use it on their next bind, so the caller must refresh the list
     * after setting it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Uses the same item_forward_target layout as ConversationAdapter.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forward_target, parent, false);
        }
        SearchEntity e = results.get(position);
        ((TextView) convertView.findViewById(R.id.forward_item_name)).setText(FriendsAdapter.highlight(e.name, keyword));
        // The avatar is requested again on every bind.
        ImageLoader.loadAvatar(context, e.ico, (ImageView) convertView.findViewById(R.id.forward_item_avatar));
        return convertView;
    }
}
