/*
 * Shows a robot notice: on each bind the message body text is parsed as JSON into a RobotNotice,
 * and its content fills the single notification line.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlatro.app.R;
import com.fenlatro.app.im.pojo.RobotNotice;
import com.fenlatro.im.chat.XsyMessage;
import com.google.gson.Gson;

import app.im.conversion.adapter.ConversionAdapter;

/** A robot notice (JSON body): its content as a centred line. */
public class ConPushType_1 extends BaseConRow {
    public TextView noticeText;

    public ConPushType_1(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(R.layout.msg__notification, this);
    }

    @Override
    public void onFindViewById() {
        noticeText = findViewById(R.id.tvNotification);
    }

    @Override
    public void onSetUpView() {
        // The body text must be JSON matching RobotNotice; Gson throws on malformed JSON.
        RobotNotice notice = new Gson().fromJson(message.getBody().getText(), RobotNotice.class);
        noticeText.setText(notice.content);
    }

    @Override
    public void onUpdateView() {
        adapter.scheduleRefresh();
    }

    /**
     * bubble is never set in this row, so bindMessage attaches no tap handler and taps on a notice
     * do nothing.
     */
    @Override
    public void onBubbleClick() {
    }
}
