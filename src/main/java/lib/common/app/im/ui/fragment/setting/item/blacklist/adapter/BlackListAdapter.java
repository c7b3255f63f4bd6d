/*
 * Shows a search row followed by one row per blocked user, and both kinds report taps to one
 * listener. For the search row the listener gets null as the user.
 */
package lib.common.app.im.ui.fragment.setting.item.blacklist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.im.model.entity.BlackUser;

import java.util.List;

import app.ads.ImageLoader;
import lib.common.app.R;

/** Row 0 is the search row; row n shows users.get(n - 1). */
public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, BlackUser item, View v);
    }

    public List<BlackUser> users;
    public Context context;
    public OnItemClickListener listener;

    public BlackListAdapter(List<BlackUser> users, Context context) {
        this.users = users;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the search row and 1 a user row; onCreateViewHolder picks the layout by
        // this type.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One more than the users, for the search row: 3 users give 4 rows, and an empty list
        // still shows the search row.
        return users.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.common_search : R.layout.item_black_user, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 2 maps to users.get(1), while position 0 has no user.
        BlackUser user = position == 0 ? null : users.get(position - 1);
        if (user != null) {
            ((TextView) holder.itemView.findViewById(R.id.black_user_name)).setText(user.getNickName());
            ImageLoader.loadAvatar(context, user.avatar, (ImageView) holder.itemView.findViewById(R.id.black_user_avatar));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.search)).setText(R.string.black_list_search_title);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it may differ from the bound one, or be
                // NO_POSITION once the row is removed. The user is the one captured when the row
                // was bound.
                listener.onItemClick(holder.getAdapterPosition(), user, v);
            }
        });
    }
}
