package com.fenlatro.app.im.model.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tracks whether a headset is plugged in, so voice messages play through it. */
public class HeadsetReceiver extends BroadcastReceiver {
    public static boolean headsetOn;

    @Override
    public void onReceive(Context context, Intent intent) {
        headsetOn = intent.getIntExtra("state", 0) == 1;
    }
}
