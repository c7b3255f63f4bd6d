/*
 * Lists the forward screen's conversations and shows each with a cached name and avatar. On a
 * cache miss the row shows the conversation id and a fetch starts; its answer fills the cache and
 * redraws the list.
 */
package common.module.main.im.ui.fragment.conversion.forward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fenlatro.app.R;
import com.fenlatro.app.im.pojo.NameIco;
import com.fenlatro.im.chat.XsyImConversation;

import java.util.List;

import app.ads.ImageLoader;
import client.core.app.im.callback.DataCallback;
import client.core.app.im.repository.FriendRepository;
import common.module.main.im.ui.fragment.conversion.forward.ForwardPresenter;

/** Recent conversations as forward targets; names and avatars are fetched once and cached. */
public class ConversationAdapter extends BaseAdapter {
    public final Context context;
    public final List<XsyImConversation> conversations;
    public final ForwardPresenter presenter;
    /**
     * Keyed by conversation id. Entries are only ever added in this class.
     */
    public final ArrayMap<String, NameIco> nameIcoMap = new ArrayMap<>();

    public ConversationAdapter(Context context, List<XsyImConversation> conversations, ForwardPresenter presenter) {
        this.context = context;
        this.conversations = conversations;
        this.presenter = presenter;
    }

    /**
     * Returns the live cache, not a copy, so callers see and change the same entries.
     */
    public ArrayMap<String, NameIco> getNameIcoMap() {
        return nameIcoMap;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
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
        XsyImConversation c = conversations.get(position);
        TextView name = convertView.findViewById(R.id.forward_item_name);
        ImageView avatar = convertView.findViewById(R.id.forward_item_avatar);
        NameIco ico = nameIcoMap.get(c.getConversationId());
        if (ico != null) {
            name.setText(ico.name);
            ImageLoader.loadAvatar(context, ico.ico, avatar);
        } else {
            // The conversation id stands in until the name arrives.
            name.setText(c.getConversationId());
            // Each bind of this row before the answer arrives starts another request for the same
            // id.
            load(c);
        }
        return convertView;
    }

    /**
     * Fetches the name and avatar of one conversation, telling the repository through isGroup
     * whether it is a group.
     */
    public final void load(XsyImConversation c) {
        FriendRepository.getInstance().getNameIco(c.getConversationId(), c.isGroup(), new DataCallback<NameIco>() {
            @Override
            public void onResult(NameIco ico) {
                // The entry is cached before notifying, so the redraw takes the ico != null
                // branch.
                nameIcoMap.put(c.getConversationId(), ico);
                notifyDataSetChanged();
            }
        });
    }
}
