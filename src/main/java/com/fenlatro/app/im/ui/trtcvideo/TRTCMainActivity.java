package com.fenlatro.app.im.ui.trtcvideo;

import com.fenlatro.app.base.activity.TitleOnlyActivity;

/** Target screen: the audio/video call (extras sdk_app_id, user_sig, room_id, user_id, app_scene, custom_capture, romtype); shows its title. */
public class TRTCMainActivity extends TitleOnlyActivity {
}
