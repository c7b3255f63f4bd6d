/*
 * Shows the chosen members as a row of avatar icons, one per entry in the members list. Each
 * avatar can report a click, along with its position and friend, to an optional listener.
 */
package app.group.create.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.app.base.view.RoundImageView;
import com.fenlatro.app.im.model.entity.Friends;

import project.client.main.R;
import app.ads.ImageLoader;

import java.util.List;

public class SelectMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Friends> members;

    public Context context;

    public OnMemberClickListener listener;

    public interface OnMemberClickListener {
        void onItemClick(View view, int pos, Friends friend);
    }

    public SelectMemberAdapter(Context context, List<Friends> members) {
        this.members = members;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so no bind call reaches members.get.
        return members != null ? members.size() : 0;
    }

    public void setOnItemClickListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberIconViewHolder vh = (MemberIconViewHolder)holder;
        Friends friend = members.get(position);
        ImageLoader.load(context, friend.avatar, vh.avatarView);
        // The listener is read at bind time, so one set after binding only reaches avatars bound
        // afterwards.
        if(listener != null){
            // The lambda captures the position as bound; if items shift without a rebind, it
            // reports the old index.
            vh.avatarView.setOnClickListener(view -> listener.onItemClick(view, position, friend));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberIconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_member_ico,parent,false));
    }


    public static class MemberIconViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView avatarView;

        public MemberIconViewHolder(View view) {
            super(view);
            avatarView = (RoundImageView) view.findViewById(R.id.select_member_ico_item);
        }
    }
}
