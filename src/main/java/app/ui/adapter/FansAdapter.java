/*
 * Binds a list of MyFansBean rows to a list view. getView inflates LayoutRes.guanzhu_item only
 * when no recycled row is offered, keeps the five child views in a FansHolder set as the row's
 * tag, and then fills the avatar, the name, the username with an "ID:" prefix, and two action
 * views. The relation string picks the follow view's text and background and decides whether the
 * message view shows. Taps on either action view go by position to the FansActionListener given to
 * setListener, and until one is set they do nothing.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.app.my.beans.MyFansBean;

import app.ui.ids.DrawableRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ads.ImageLoader;

import java.util.List;

public class FansAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so every position that getCount, getItem and getView use is
     * an index into the caller's list.
     */
    private List<MyFansBean> items;

    /**
     * May stay null; each click handler checks it at tap time.
     */
    public FansActionListener listener;

    public FansAdapter(Context c, List<MyFansBean> items, String type) {

        this.items = items;
        this.context = c;

    }

    /**
     * Each callback receives the adapter position of the tapped row, which the receiver can pass
     * to getItem.
     */
    public interface FansActionListener {
        void onFollowClick(int position);
        void onMessageClick(int position);
    }

    public void setListener(FansActionListener listener) {
        this.listener = listener;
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
        // The id is the position itself, so a row's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansHolder holder;
        View view;
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // views are looked up once. A recycled row gets its holder back from the tag and skips the
        // findViewById calls.
        if(convertView == null){
            holder = new FansHolder();
            // With parent given and attachToRoot false, the layout's own params apply while the
            // list adds the view itself.
            view = LayoutInflater.from(context).inflate(LayoutRes.guanzhu_item, parent, false);
            holder.avatarView = (ImageView) view.findViewById(ViewIds.iv_avatar);
            holder.nameView =  (TextView) view.findViewById(ViewIds.nameTextView);
            holder.idView =  (TextView) view.findViewById(ViewIds.idTextView);
            holder.followView = (TextView) view.findViewById(ViewIds.guanzhuTextView);
            holder.messageView = (TextView) view.findViewById(ViewIds.tv_sixin);
            view.setTag(holder);
        }else{
            holder = (FansHolder) convertView.getTag();
            view = convertView;
        }

        MyFansBean item = items.get(position);
        ImageLoader.load(context, item.getAvatar(), holder.avatarView);
        holder.nameView.setText(item.getShowname());
        holder.idView.setText("ID:" + item.getUsername());
        // Each branch sets the follow text, the follow background and the message visibility,
        // because a recycled row still shows its previous row's state. For example, a row reused
        // from relation "1" must hide its message view again when it binds a "2".
        if ("1".equals(item.getRelation())) {
            holder.followView.setText("相互关注");
            holder.followView.setBackgroundResource(DrawableRes.r30_hui_bg);
            holder.messageView.setVisibility(View.VISIBLE);
            holder.messageView.setBackgroundResource(DrawableRes.r5_red_bg);
        }else if ("2".equals(item.getRelation())) {
            holder.followView.setText("已关注");
            holder.messageView.setVisibility(View.GONE);
            holder.followView.setBackgroundResource(DrawableRes.r30_hui_bg);
        }else{
            holder.followView.setText("关注");
            holder.messageView.setVisibility(View.GONE);
            holder.followView.setBackgroundResource(DrawableRes.r5_red_bg);
        }
        // The click listeners are set again on every bind so the captured position matches the
        // data now in this row.
        holder.followView.setOnClickListener((l) -> {
            if (this.listener != null) {
                this.listener.onFollowClick(position);
            }

        });
        holder.messageView.setOnClickListener((l) -> {
            if (this.listener != null) {
                this.listener.onMessageClick(position);
            }

        });
        return view;
    }

    public class FansHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView idView;
        private TextView followView;
        private TextView messageView;
    }
}
