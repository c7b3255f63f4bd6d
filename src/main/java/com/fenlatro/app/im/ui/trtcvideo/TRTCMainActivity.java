package com.fenlatro.app.im.ui.trtcvideo;

import android.os.Bundle;
import android.widget.TextView;

import com.fenlatro.app.base.base.BaseActivity;

/** Target screen: the audio/video call (extras sdk_app_id, user_sig, room_id, user_id, app_scene, custom_capture, romtype); shows its title. */
public class TRTCMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
