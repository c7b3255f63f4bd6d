/*
 * Adapts the shared friend list to a ListView, with one recycled row per friend that shows the
 * display name, the search keyword in red, and the avatar. The list is read live in getCount and
 * getView, so whoever fills it must call notifyDataSetChanged afterwards. setKeyword takes effect
 * at the next redraw.
 */
package core.platform.base.im.ui.fragment.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.R;
import com.fenlatro.app.im.model.entity.Friends;

import java.util.List;

import app.ads.ImageLoader;

/** Friends found by a search (the search and new search screens): avatar and name, the keyword highlighted. */
public class FriendsAdapter extends BaseAdapter {
    public final Context context;
    public final List<Friends> friends;
    public String keyword = "";

    public FriendsAdapter(Context context, List<Friends> friends) {
        this.context = context;
        this.friends = friends;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Colours only the first occurrence, case-sensitive: highlight("Dan and An", "an") turns the
     * characters at indices 1 and 2 red. A null text gives an empty string, and a null or empty
     * keyword leaves the text plain.
     */
    public static CharSequence highlight(String text, String keyword) {
        if (text == null) return "";
        SpannableString s = new SpannableString(text);
        int at = keyword == null || keyword.isEmpty() ? -1 : text.indexOf(keyword);
        if (at >= 0) s.setSpan(new ForegroundColorSpan(Color.RED), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public int getCount() {
        return friends.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forward_target, parent, false);
        }
        Friends f = friends.get(position);
        // The remark name wins when it is set; an empty remark falls back to the nickname, which
        // may itself be null and then shows as empty.
        String name = f.remarkName != null && !f.remarkName.isEmpty() ? f.remarkName : f.nickName;
        ((TextView) convertView.findViewById(R.id.forward_item_name)).setText(highlight(name, keyword));
        ImageLoader.loadAvatar(context, f.avatar, (ImageView) convertView.findViewById(R.id.forward_item_avatar));
        return convertView;
    }
}
