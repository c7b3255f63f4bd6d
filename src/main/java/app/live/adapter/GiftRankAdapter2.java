/*
 * Shows GiftBangBean entries as circular avatars in a RecyclerView and reports avatar taps to an
 * optional listener. The caller supplies a Context for inflation and image loading, replaces the
 * list through setItems and registers an OnPersonClickListener with setListener. Each bind loads
 * the entry's logo and attaches a click handler that forwards that entry's user id, username,
 * nickname and logo.
 */
package app.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.lives.model.GiftBangBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.ImageLoader;
import app.ui.ids.LayoutRes;
import app.ui.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class GiftRankAdapter2 extends RecyclerView.Adapter<GiftRankAdapter2.PersonViewHolder> {
    public List<GiftBangBean> items = new ArrayList<>();
    public Context context;

    public OnPersonClickListener listener;



    /**
     * Only the list reference is swapped and the RecyclerView is not notified, so the caller has
     * to trigger a refresh before the new items appear.
     */
    public void setItems(List<GiftBangBean> items) {
        this.items = items;
    }

    public GiftRankAdapter2(Context context) {
        this.context = context;
    }

    public static OnPersonClickListener getListener(GiftRankAdapter2 adapter) {
        return adapter.listener;
    }


    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_room_person, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {


        final GiftBangBean bean = items.get(position);

        // A new handler is set on every bind, capturing the bean for this position, so a recycled
        // holder never reports the entry it showed before.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps; with none set, a tap does nothing.
                if (listener != null)
                    listener.onPersonClick(bean.getUserid(), bean.getUsername(), bean.getNickname(), bean.getLogo());
            }
        });
        ImageLoader.load(context, bean.getLogo(), holder.avatar);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PersonViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;

        public PersonViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.person_logo_item);
        }
    }

    public void setListener(OnPersonClickListener listener) {
        this.listener = listener;
    }

    public interface OnPersonClickListener {
        void onPersonClick(int id, String username, String nickname, String logo);
    }
}
