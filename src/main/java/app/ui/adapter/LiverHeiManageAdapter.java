/*
 * Lists LiveHeiManageBean entries using the LayoutRes.liver_guanli_item row, showing each entry's
 * avatar and nickname. A tap on a row's message view is passed by position to the
 * LiverItemClickListener given to setListener, and is ignored while none is set. Child views are
 * looked up once per inflated row and cached in a LiverManageHolder stored as the row's tag, which
 * recycled rows reuse.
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

public class LiverHeiManageAdapter extends BaseAdapter {

    private Context context;
    private List<LiveHeiManageBean> items;
    /**
     * Stays null until setListener, and is checked each time a message view is tapped.
     */
    private LiverItemClickListener listener;

    public LiverHeiManageAdapter(Context c, List<LiveHeiManageBean> items) {

        this.items = items;
        this.context = c;
    }

    public void setListener(LiverItemClickListener listener) {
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
        // The id is the position, so it does not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiverManageHolder holder;
        View view;
        // Inflation and view lookup happen only for a fresh row. A recycled convertView already
        // carries its holder in the tag.
        if(convertView == null){
            holder = new LiverManageHolder();
            view = LayoutInflater.from(context).inflate(LayoutRes.liver_guanli_item, parent, false);
            holder.avatarView = (ImageView) view.findViewById(ViewIds.iv_avatar);
            holder.nameView =  (TextView) view.findViewById(ViewIds.nameTextView);
            holder.idView =  (TextView) view.findViewById(ViewIds.idTextView);
            holder.messageView = (TextView) view.findViewById(ViewIds.tv_sixin);

            view.setTag(holder);

        }else{
            holder = (LiverManageHolder) convertView.getTag();
            view = convertView;
        }

        LiveHeiManageBean item = items.get(position);
        ImageLoader.load(context, item.getLogo(), holder.avatarView);
        // The nickname is written on every bind because recycled rows keep the text of the entry
        // shown before.
        holder.nameView.setText(item.getNickname());
        // A new lambda on each bind captures this bind's position, so a tap reports the entry
        // currently shown.
        holder.messageView.setOnClickListener((l) -> {
            if (this.listener != null) {
                this.listener.onItemClick(position);
            }

        });
        return view;
    }

    /**
     * Holds one row's views. As an inner class, its private fields are visible to getView.
     */
    public class LiverManageHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView idView;
        private TextView messageView;
    }
    /**
     * Gets the position of the row whose message view was tapped.
     */
    public interface LiverItemClickListener {
        void onItemClick(int position);
    }
}
