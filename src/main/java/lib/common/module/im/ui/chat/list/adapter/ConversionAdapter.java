/*
 * Draws each conversation entity from the list the loader fills: the avatar from its icon, the
 * name, a summary of the last message, its time and the unread count. Until the name is known, the
 * conversation id is shown in its place. summary turns a message into one line of text, using
 * string resources for kinds other than text. Rows are recycled, so getView sets every field on
 * each call.
 */
package lib.common.module.im.ui.chat.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.R;
import com.fenlatro.app.im.ui.fragment.chat.pojo.ConversionEntity;
import com.fenlatro.im.chat.XsyMessage;

import java.util.List;

import app.ads.ImageLoader;
import app.common.DateUtils;
import lib.common.module.im.ui.chat.list.ChatPresenter;

/**
 * Conversation rows: avatar, name (or the id until it is known), last message (text, or its kind),
 * its time and the unread count (shown while there are unread messages). showUnread is 1 from the
 * one-to-one list, 0 from the group list.
 */
public class ConversionAdapter extends BaseAdapter {
    public final Fragment fragment;
    public final List<ConversionEntity> conversions;
    public final ChatPresenter presenter;
    public final int showUnread;

    public ConversionAdapter(Fragment fragment, List<ConversionEntity> conversions, ChatPresenter presenter, int showUnread) {
        this.fragment = fragment;
        this.conversions = conversions;
        this.presenter = presenter;
        this.showUnread = showUnread;
    }

    @Override
    public int getCount() {
        return conversions.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null instead of throwing.
        return position < conversions.size() ? conversions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The last message as the list shows it: its text, else its kind (and a location's address). */
    public static String summary(Context context, XsyMessage m) {
        // A missing message or body gives an empty string, which is what getView shows when a
        // conversation has no last message.
        if (m == null || m.getBody() == null) return "";
        if (m.getType() == XsyMessage.Type.TXT) return m.getBody().getText() != null ? m.getBody().getText() : "";
        switch (m.getType()) {
            case IMAGE: return context.getString(R.string.msg_kind_image);
            case VOICE: return context.getString(R.string.msg_kind_voice);
            case VIDEO: return context.getString(R.string.msg_kind_video);
            // A location shows its kind followed by its address when the body has one, and the
            // kind alone otherwise.
            case LOCATION: return context.getString(R.string.msg_kind_location) + (m.getBody().getAddress() != null ? m.getBody().getAddress() : "");
            // Any other type shows as a file.
            default: return context.getString(R.string.msg_kind_file);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        }
        ConversionEntity e = conversions.get(position);
        // The name, summary and time lines below all allow a null last message, falling back to
        // the id or an empty string. The message time is divided by 1000 before formatting, so
        // 1500 becomes 1.
        XsyMessage last = e.mConversation.getLastMessage();
        ((TextView) convertView.findViewById(R.id.conversation_name)).setText(e.mName != null ? e.mName : e.mConversation.getConversationId());
        ((TextView) convertView.findViewById(R.id.conversation_message)).setText(summary(parent.getContext(), last));
        ((TextView) convertView.findViewById(R.id.conversation_time)).setText(last != null ? DateUtils.formatDateTimeMinutes(last.getMsgTime() / 1000) : "");
        int unread = e.mConversation.getUnreadMsgCount();
        TextView unreadView = convertView.findViewById(R.id.conversation_unread);
        // Zero or fewer unread hides the badge. The count is still written, so the text is current
        // when the badge is shown again.
        unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unreadView.setText(String.valueOf(unread));
        ImageLoader.loadAvatar(parent.getContext(), e.mIco, (ImageView) convertView.findViewById(R.id.conversation_avatar));
        return convertView;
    }
}
