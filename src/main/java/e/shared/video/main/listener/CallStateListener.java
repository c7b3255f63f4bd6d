package e.shared.video.main.listener;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.live.player2.VodPlayerHolder;

/** Mutes the shared short-video player while a phone call rings or is taken. */
public class CallStateListener extends PhoneStateListener {

    private static final CallStateListener INSTANCE = new CallStateListener();

    public static CallStateListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        VodPlayerHolder.getPlayer().setMute(state != TelephonyManager.CALL_STATE_IDLE);
    }
}
