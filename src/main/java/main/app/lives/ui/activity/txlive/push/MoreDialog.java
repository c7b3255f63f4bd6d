package main.app.lives.ui.activity.txlive.push;

import android.content.Context;

/**
 * Audio controls of the pusher screen: background music and microphone volume. Actions are reported
 * to the Listener (the pusher activity passed to init).
 */
public class MoreDialog {
    public Listener listener;

    public void init(Context context) {
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    public interface Listener {
        void onBGMPlay(String bgmPath, int loopCount, boolean loop);

        void onBGMResume();

        void onBGMPause();

        void onBGMStop();

        void onBGMVolumeChange(float value);

        void onBGMPitchChange(float value);

        void onMicVolumeChange(float value);
    }
}
