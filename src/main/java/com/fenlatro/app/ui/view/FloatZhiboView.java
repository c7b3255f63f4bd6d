package com.fenlatro.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import lib.common.base.module.EventMessage;

/**
 * Floating "live" badge over the app while the shop's live room is on. A tap posts EventMessage 26,
 * on which the main screen opens the room.
 */
public class FloatZhiboView extends TextView {

    public FloatZhiboView(Context context) {
        super(context);
        setText("直播");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFFF3B5C);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> EventBus.getDefault().post(new EventMessage(26)));
    }

    public void show() {
        FloatView.addOverlay(this, 56);
    }

    public void dismiss() {
        FloatView.removeOverlay(this);
    }
}
