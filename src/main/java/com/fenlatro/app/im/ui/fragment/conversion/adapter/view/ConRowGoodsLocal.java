/*
 * Shows the goods card as a row with its own layout. Each bind parses the GoodsSend from the
 * MESSAGE_SHARE_DATA attribute, shows its title, and points the send button at that goods. The
 * title is the bubble, so taps on it go through BaseConRow's listener check; the row's own
 * onBubbleClick does nothing.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.R;
import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import com.fenlatro.app.im.pojo.GoodsSend;
import com.google.gson.Gson;

/** The goods card the chat was opened about (local only): its title, and "send" sends it to the seller. */
public class ConRowGoodsLocal extends BaseConRow {
    public TextView titleText;
    public TextView sendButton;

    public ConRowGoodsLocal(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.row_goods_local, this);
    }

    @Override
    public void onFindViewById() {
        titleText = findViewById(R.id.goods_lcoal_title);
        sendButton = findViewById(R.id.goods_lcoal_send);
        bubble = titleText;
    }

    @Override
    public void onSetUpView() {
        GoodsSend goods = new Gson().fromJson(message.getStringAttribute("MESSAGE_SHARE_DATA", "{}"), GoodsSend.class);
        titleText.setText(goods.goodTitle);
        // Sends the goods parsed at this bind to the message's recipient; rebinding replaces the
        // handler with one for the new goods.
        sendButton.setOnClickListener(v -> adapter.getConversationHelper().sendGoods(message.getTo(), goods, false));
    }

    @Override
    public void onUpdateView() {
        adapter.scheduleRefresh();
    }

    @Override
    public void onBubbleClick() {
    }
}
