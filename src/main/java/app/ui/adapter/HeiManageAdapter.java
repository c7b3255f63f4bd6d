/*
 * Lists LiveHeiManageBean entries with an avatar and a nickname, and reports taps on each row's
 * message view by position to a HeiManageItemClickListener. getView inflates LayoutRes.guanli_item
 * only when no recycled row is offered and caches its child views in a ManageHolder set as the
 * view tag. The listener is optional, so taps are ignored until setListener supplies one.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatro.lives.model.LiveHeiManageBean;

import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;
import app.ads.ImageLoader;

import java.util.List;

public class HeiManageAdapter extends BaseAdapter {

    private Context context;
    private List<LiveHeiManageBean> items;
    /**
     * Null until setListener is called. The click lambda reads it when tapped, not when the row is
     * bound.
     */
    private HeiManageAdapter.HeiManageItemClickListener listener;

    public HeiManageAdapter(Context c, List<LiveHeiManageBean> items) {

        this.items = items;
        this.context = c;
    }

    public void setListener(HeiManageItemClickListener listener) {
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
        // The position doubles as the id, so ids shift whenever the list changes before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeiManageAdapter.ManageHolder holder;
        View view;
        // A new row is inflated and its views found once. A recycled row brings its ManageHolder
        // back from the tag.
        if(convertView == null){
            holder = new HeiManageAdapter.ManageHolder();
            view = LayoutInflater.from(context).inflate(LayoutRes.guanli_item, parent, false);
            holder.avatarView = (ImageView) view.findViewById(ViewIds.iv_avatar);
            holder.nameView =  (TextView) view.findViewById(ViewIds.nameTextView);
            holder.idView =  (TextView) view.findViewById(ViewIds.idTextView);
            holder.messageView = (TextView) view.findViewById(ViewIds.tv_sixin);
            view.setTag(holder);

        }else{
            holder = (HeiManageAdapter.ManageHolder) convertView.getTag();
            view = convertView;
        }

        LiveHeiManageBean item = items.get(position);
        ImageLoader.load(context, item.getLogo(), holder.avatarView);
        // Set on every bind, so a recycled row shows this entry's nickname instead of the previous
        // entry's.
        holder.nameView.setText(item.getNickname());
        // Replaced on each bind so the lambda captures the position of the entry now shown in this
        // row.
        holder.messageView.setOnClickListener((l) -> {
            if (this.listener != null) {
                this.listener.onItemClick(position);
            }

        });
        return view;
    }

    /**
     * Cache of one row's child views. Its private fields are reachable from getView because it is
     * an inner class.
     */
    public class ManageHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView idView;
        private TextView messageView;
    }
    /**
     * Receives the position of the row whose message view was tapped.
     */
    public interface HeiManageItemClickListener {
        void onItemClick(int position);
    }
}
