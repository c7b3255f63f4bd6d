/*
 * Lays out a chat bubble whose side comes from the message direction and whose content comes from
 * the subclass's text(). Each bind sets the time and content, the sender's name and avatar for
 * received messages, and the avatar and long-press handlers. The content view doubles as the
 * bubble, so BaseConRow routes its taps to the listener or to onBubbleClick.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.R;
import com.fenlatro.app.im.ui.fragment.conversion.MessageUtils;
import com.fenlatro.im.chat.XsyMessage;

import app.ads.ImageLoader;
import app.common.DateUtils;
import app.im.conversion.adapter.ConversionAdapter;

/**
 * A message bubble (sent on the right, received on the left) showing the text of text(); in a
 * group the sender's name and avatar come from the chat presenter.
 */
public abstract class ConRowBubble extends BaseConRow {
    public TextView timeText;
    public ImageView avatar;
    public TextView nameText;
    public TextView contentText;

    public ConRowBubble(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    public abstract CharSequence text();

    @Override
    public void onInflateView() {
        // The side is fixed when the row is built; binding a message of the other direction later
        // keeps this layout.
        inflater.inflate(MessageUtils.isReceived(message) ? R.layout.row_received_message : R.layout.row_sent_message, this);
    }

    @Override
    public void onFindViewById() {
        timeText = findViewById(R.id.con_timestamp);
        avatar = findViewById(R.id.con_userhead);
        nameText = findViewById(R.id.con_userid);
        contentText = findViewById(R.id.con_chat_content);
        bubble = contentText;
    }

    @Override
    public void onSetUpView() {
        // Message time is in milliseconds and the formatter takes seconds: 90500 ms gives 90, with
        // integer division dropping the rest.
        timeText.setText(DateUtils.formatDateTimeMinutes(message.getMsgTime() / 1000));
        contentText.setText(text());
        // With a name/icon map, the helper fills both name and avatar. Without one, the name is
        // hidden and only a received message loads the adapter's single icon.
        if (MessageUtils.isReceived(message) && adapter.getNameIcoMap() != null) {
            nameText.setVisibility(View.VISIBLE);
            adapter.getConversationHelper().loadNameAndAvatar(nameText, avatar, message, adapter.getNameIcoMap());
        } else {
            nameText.setVisibility(View.GONE);
            if (MessageUtils.isReceived(message) && adapter.nameIco != null) {
                ImageLoader.loadAvatar(context, adapter.getNameIco().ico, avatar);
            }
        }
        avatar.setOnClickListener(v -> {
            if (listener != null) listener.onNameClick(message.getFrom());
        });
        contentText.setOnLongClickListener(v -> {
            if (listener != null) listener.onMessageResend(message, position);
            // Returning true consumes the long press, so it does not also count as a tap.
            return true;
        });
    }

    @Override
    public void onUpdateView() {
        adapter.scheduleRefresh();
    }

    @Override
    public void onBubbleClick() {
    }

    /**
     * Falls back to "" when the body or its text is null, so callers never get null.
     */
    public String bodyText() {
        return message.getBody() != null && message.getBody().getText() != null ? message.getBody().getText() : "";
    }
}
